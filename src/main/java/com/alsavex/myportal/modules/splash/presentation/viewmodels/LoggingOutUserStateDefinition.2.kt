package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

/**
 * USER LOGGING OUT
 */
class LoggingOutUserStateDefinition(
    private val model: SplashViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.LoggingOutUser>) -> Unit {

    /**
     * Only UserLoggedOut leaves this state, so the flow waits here until the logout finishes.
     */
    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.LoggingOutUser>) {
        with(state) {

            // User logged out
            state.on<Action.DeepLink.VerifyAccount.UserLoggedOut> {
                // Passes true to continueToDeepLink; a null result falls back to OpenNextScreen so
                // the machine never stalls.
                val newState = model.continueToDeepLink(splashData, true) ?: State.OpenNextScreen
                transitionTo(newState)
            }
        }
    }
}
