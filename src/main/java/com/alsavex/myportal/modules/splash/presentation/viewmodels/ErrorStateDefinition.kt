/*
 * Builds the generic verify-account Error state. Its only registered action, ErrorContinue, leaves
 * the deep-link flow and goes to the next-screen state.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

/**
 * ERROR GENERIC
 */
object ErrorStateDefinition :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.Error>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.Error>) {
        with(state) {

            // Continue after the error
            state.on<Action.DeepLink.VerifyAccount.ErrorContinue> {
                // No error details from the current state are carried into OpenNextScreen.
                transitionTo(State.OpenNextScreen)
            }
        }
    }
}
