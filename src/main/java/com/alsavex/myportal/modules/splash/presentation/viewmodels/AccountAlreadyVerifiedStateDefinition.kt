/*
 * Builds the AccountAlreadyVerified state of the splash state machine as a builder block, which
 * registers one handler that sends the user on to the login screen.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.Action
import com.alsavex.myportal.modules.splash.presentation.viewmodels.SplashViewModel.State
import com.tinder.StateMachine

/**
 * ACCOUNT ALREADY VERIFIED
 */
object AccountAlreadyVerifiedStateDefinition :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AccountAlreadyVerified>) -> Unit {

    override fun invoke(state: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.DeepLink.VerifyAccount.AccountAlreadyVerified>) {
        with(state) {

            // Continue to the login screen
            state.on<Action.DeepLink.VerifyAccount.AccountAlreadyVerifiedContinue> {
                // No data from the current state is carried over. This state has no handler for
                // any other action.
                transitionTo(State.DeepLink.VerifyAccount.OpenLoginScreen)
            }
        }
    }
}
