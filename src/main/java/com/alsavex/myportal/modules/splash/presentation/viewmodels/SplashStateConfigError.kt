/*
 * Defines the configuration error state of the splash graph. Its only handled action is
 * ErrorContinue, which is delegated together with the view model to
 * SplashStateConfigErrorTransition.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateConfigError(
    private val model: SplashViewModel,
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppConfigurations.Error>) -> Unit {

    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.AppConfigurations.Error>
    ) {
        builder.on<Action.AppConfigurations.ErrorContinue> {
            // The model is passed along so that the transition can call load on it.
            SplashStateConfigErrorTransition(model, builder)(this, it)
        }
    }
}
