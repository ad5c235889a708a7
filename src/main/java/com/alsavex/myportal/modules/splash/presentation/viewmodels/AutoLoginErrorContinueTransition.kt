/*
 * Wraps the AutoLoginErrorContinue handling for the AutoLoginError state as a standalone function
 * of state and action, so it can be passed wherever such a handler is expected.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

class AutoLoginErrorContinueTransition(
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AutoLoginError>
) : Function2<State.DeepLink.VerifyAccount.AutoLoginError, Action.DeepLink.VerifyAccount.AutoLoginErrorContinue, StateMachine.Graph.State.TransitionTo<State, Unit>> {

    override fun invoke(
        state: State.DeepLink.VerifyAccount.AutoLoginError,
        action: Action.DeepLink.VerifyAccount.AutoLoginErrorContinue
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // transitionTo can only be called inside the builder's scope, so with(builder) supplies
        // it. Neither the state nor the action passes any data on.
        return with(builder) { state.transitionTo(State.DeepLink.VerifyAccount.OpenLoginScreen) }
    }
}
