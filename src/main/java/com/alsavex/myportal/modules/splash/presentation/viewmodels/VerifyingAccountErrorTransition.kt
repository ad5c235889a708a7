/*
 * Handles AccountVerifiedError while in VerifyingAccount by choosing between two end states. Both
 * are built from the current splash data and the context carried by the action.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.login.data.exception.VerifyAccountAlreadyVerifiedException
import com.tinder.StateMachine
import kotlin.Unit

internal class VerifyingAccountErrorTransition(
    private val builder: StateMachine.GraphBuilder<SplashViewModel.State, SplashViewModel.Action, Unit>.StateDefinitionBuilder<SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount>,
) : (
    SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount,
    SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError
) -> StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {

    override fun invoke(
        state: SplashViewModel.State.DeepLink.VerifyAccount.VerifyingAccount,
        action: SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError,
    ): StateMachine.Graph.State.TransitionTo<SplashViewModel.State, Unit> {
        // Only a VerifyAccountAlreadyVerifiedException leads to AccountAlreadyVerified. Every
        // other case goes to Error, because an is check on null is false: a null exception from a
        // blank token or unset domain in runVerifyAccount, the UnexpectedException for a blank
        // auto login token, and any other use case error.
        return if (action.exception is VerifyAccountAlreadyVerifiedException) {
            with(builder) {
                state.transitionTo(
                    SplashViewModel.State.DeepLink.VerifyAccount.AccountAlreadyVerified(
                        splashData = state.splashData,
                        updatedContext = action.updatedContext
                    ),
                )
            }
        } else {
            with(builder) {
                state.transitionTo(
                    SplashViewModel.State.DeepLink.VerifyAccount.Error(
                        splashData = state.splashData,
                        updatedContext = action.updatedContext
                    ),
                )
            }
        }
    }
}
