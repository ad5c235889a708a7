/*
 * Handles AccountVerified while in VerifyingAccount. It starts auto login with the token from the
 * action and moves to AutoLogin, keeping the splash data.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal class VerifyingAccountAcceptedTransition(
    private val model: SplashViewModel,
    private val builder: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount>,
) : (
    SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount,
    SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerified
) -> StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {

    override fun invoke(
        state: SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount,
        action: SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerified,
    ): StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {
        // runVerifyAccount only sends AccountVerified with a non-blank token, so this call gets a
        // non-blank value on that path. The call is made before the new state is returned.
        model.executeAutoLogin(action.autoLoginToken)
        return with(builder) {
            state.transitionTo(
                SplashViewModel.State.DeepLink.VerifyAccount.AutoLogin(state.splashData),
            )
        }
    }
}
