package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

/**
 * Builds the LogoutRequiredToContinue state, where the user must accept or reject a logout before
 * a reset password (or verify account) link can continue.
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

    /**
     * Verify account: both branches leave this state, accepting logs out, rejecting abandons the
     * deep link.
     */
    @JvmName("invokeVerifyAccount")
    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.VerifyAccount.LogoutRequiredToContinue>,
    ) = with(state) {
        // User accepted logout
        on<SplashViewModel.Action.DeepLink.VerifyAccount.LogoutRequiredToContinueAccepted> {
            // The logout runs before the transition, and its completion is expected to arrive
            // later as UserLoggedOut.
            model.executeForeLogoutFromVerifyAccount()

            // splashData is carried forward so the deep link can be resumed once logout
            // completes.
            transitionTo(SplashViewModel.State.DeepLink.VerifyAccount.LoggingOutUser(splashData))
        }

        // User rejected logout
        on<SplashViewModel.Action.DeepLink.VerifyAccount.LogoutRequiredToContinueRejected> {
            // Rejecting drops the deep link and goes on as if none had arrived.
            transitionTo(SplashViewModel.State.OpenNextScreen)
        }
    }
}
