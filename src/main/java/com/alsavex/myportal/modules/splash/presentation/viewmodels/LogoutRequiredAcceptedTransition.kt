/*
 * Handles acceptance of the forced logout prompt in the reset password flow. It starts the logout
 * on the view model, then moves to LoggingOutUser with the same splash data, where
 * LoggingOutUserTransition waits for UserLoggedOut.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal class LogoutRequiredAcceptedTransition(
    private val model: SplashViewModel,
    private val builder: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue>,
) : (
    SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue,
    SplashViewModel.Action.DeepLink.ResetPassword.LogoutRequiredToContinueAccepted
) -> StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {

    override fun invoke(
        state: SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue,
        action: SplashViewModel.Action.DeepLink.ResetPassword.LogoutRequiredToContinueAccepted,
    ): StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {
        // Start the forced logout for the reset password flow
        model.executeForeLogoutFromResetPassword()
        // The logout call runs before the new state is returned. splashData is carried over so the
        // later continueToDeepLink call in LoggingOutUserTransition still has the deep link data.
        return with(builder) {
            state.transitionTo(
                SplashViewModel.State.DeepLink.ResetPassword.LoggingOutUser(state.splashData),
            )
        }
    }
}
