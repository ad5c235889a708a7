/*
 * Registers OpenGooglePlayAndClose as an end point of the splash graph with no handlers. Its
 * updatedContext comes from the MessageContinue action that led here.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal object SplashStateOpenGooglePlayAndClose :
        (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.OpenGooglePlayAndClose>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppStatus.OpenGooglePlayAndClose>
    ) {
    }
}
