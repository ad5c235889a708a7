package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

/**
 * Builds the LogoutRequiredToContinue state, where the user must accept or reject a logout before
 * a reset password link can continue.
 */
internal class LogoutRequiredToContinueStateDefinition(
    private val model: SplashViewModel,
) {

    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue>,
    ) = with(state) {
        // User accepted logout -> start forced logout
        on<SplashViewModel.Action.DeepLink.ResetPassword.LogoutRequiredToContinueAccepted>(
            LogoutRequiredAcceptedTransition(
                model = model,
                builder = state,
            )
        )

        // User rejected logout -> go to OpenNextScreen (abandon reset password)
        on<SplashViewModel.Action.DeepLink.ResetPassword.LogoutRequiredToContinueRejected>(
            LogoutRequiredRejectedTransition(
                builder = state,
            )
        )
    }
}
