/*
 * Wires the auto-login error state into the splash state machine so that its only outgoing edge is
 * AutoLoginErrorContinue. The decision about where to go next is handed to
 * SplashStateAutoLoginErrorTransition.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

internal object SplashStateAutoLoginErrorConfig :
        (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AutoLoginError>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AutoLoginError>
    ) {
        builder.on<Action.DeepLink.VerifyAccount.AutoLoginErrorContinue> {
            // Inside the Tinder on-block, this is the current AutoLoginError state and it is the
            // dispatched action; a fresh transition object is built for each dispatch.
            SplashStateAutoLoginErrorTransition(builder)(this, it)
        }
    }
}
