/*
 * Defines the app-status message state. It handles only MessageContinue and passes it, together
 * with the view model, to SplashStateMessageContinueTransition.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateMessage(
    private val model: SplashViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.Message>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.Message>
    ) {
        builder.on<Action.AppStatus.MessageContinue> {
            // This transition takes the builder first and the model second, the reverse order of
            // the other transition classes.
            SplashStateMessageContinueTransition(builder, model)(this, it)
        }
    }
}
