/*
 * Handles UserLoggedOut in the reset password LoggingOutUser state. It asks the view model for the
 * deep link's next state from the stored splash data and falls back to OpenNextScreen when that
 * call returns null.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal class LoggingOutUserTransition(
    private val model: SplashViewModel,
    private val builder: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.ResetPassword.LoggingOutUser>,
) : (
    SplashViewModel.State.DeepLink.ResetPassword.LoggingOutUser,
    SplashViewModel.Action.DeepLink.ResetPassword.UserLoggedOut
) -> StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {

    override fun invoke(
        state: SplashViewModel.State.DeepLink.ResetPassword.LoggingOutUser,
        action: SplashViewModel.Action.DeepLink.ResetPassword.UserLoggedOut,
    ): StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {
        val nextState: SplashViewModel.State = model.continueToDeepLink(
            state.splashData,
            true,
        ) ?: SplashViewModel.State.OpenNextScreen
        // transitionTo is a member extension of the state builder, so it can only be called inside
        // with(builder).
        return with(builder) {
            state.transitionTo(
                nextState,
            )
        }
    }
}
