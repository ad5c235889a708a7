/*
 * Handles rejection of the forced logout prompt in the reset password flow by moving straight to
 * OpenNextScreen, so the splash data and the deep link are dropped.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal class LogoutRequiredRejectedTransition(
    private val builder: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue>,
) : (
    SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue,
    SplashViewModel.Action.DeepLink.ResetPassword.LogoutRequiredToContinueRejected
) -> StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {

    /**
     * Nothing in the action is read; its type alone selects this handler. Unlike the accepted
     * branch, no view model call is made here.
     */
    override fun invoke(
        state: SplashViewModel.State.DeepLink.ResetPassword.LogoutRequiredToContinue,
        action: SplashViewModel.Action.DeepLink.ResetPassword.LogoutRequiredToContinueRejected,
    ): StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {
        return with(builder) {
            state.transitionTo(
                SplashViewModel.State.OpenNextScreen,
            )
        }
    }
}
