/*
 * Resolves the single exit from the auto-login error state: whatever the continue action carries,
 * the machine moves to OpenNextScreen with no side effect.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal class SplashStateAutoLoginErrorTransition(
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AutoLoginError>,
) : (State.DeepLink.VerifyAccount.AutoLoginError, Action.DeepLink.VerifyAccount.AutoLoginErrorContinue) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        whenState: State.DeepLink.VerifyAccount.AutoLoginError,
        action: Action.DeepLink.VerifyAccount.AutoLoginErrorContinue
    ): StateMachine.Graph.State.TransitionTo<State, Unit> = with(stateBuilder) { whenState.transitionTo(State.OpenNextScreen) }
}
