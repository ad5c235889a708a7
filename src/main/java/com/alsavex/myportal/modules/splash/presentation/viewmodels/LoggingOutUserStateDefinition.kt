package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

/**
 * Builds the LoggingOutUser state, which leaves only when the logout reports back with
 * UserLoggedOut.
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
}
