package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

/**
 * Builds the LoggingOutUser states (reset password and verify account), which leave only when the
 * logout reports back with UserLoggedOut.
 */
internal class LoggingOutUserStateDefinition(
    private val model: SplashViewModel,
) {

    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.ResetPassword.LoggingOutUser>,
    ) = with(state) {
        // Wait for UserLoggedOut action
        on<SplashViewModel.Action.DeepLink.ResetPassword.UserLoggedOut>(
            LoggingOutUserTransition(
                model = model,
                builder = state,
            )
        )
    }

    /**
     * The verify account flow waits the same way; only UserLoggedOut leaves this state.
     */
    @JvmName("invokeVerifyAccount")
    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.VerifyAccount.LoggingOutUser>,
    ) = with(state) {
        // User logged out
        on<SplashViewModel.Action.DeepLink.VerifyAccount.UserLoggedOut> {
            // Passes true to continueToDeepLink; a null result falls back to OpenNextScreen so
            // the machine never stalls.
            val newState = model.continueToDeepLink(splashData, true) ?: SplashViewModel.State.OpenNextScreen
            transitionTo(newState)
        }
    }
}
