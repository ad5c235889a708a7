/*
 * Wires the two outcomes of runVerifyAccount into the VerifyingAccount state. AccountVerified goes
 * to VerifyingAccountAcceptedTransition and AccountVerifiedError to
 * VerifyingAccountErrorTransition; each handler gets this state builder so it can call
 * transitionTo.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.tinder.StateMachine
import kotlin.Unit

internal class VerifyingAccountStateDefinition(
    private val model: SplashViewModel,
) {

    operator fun invoke(
        state: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount>,
    ) = with(state) {
        on<SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerified>(
            VerifyingAccountAcceptedTransition(
                model = model,
                builder = state,
            )
        )
        on<SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError>(
            VerifyingAccountErrorTransition(
                builder = state,
            )
        )
    }
}
