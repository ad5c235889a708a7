/*
 * Lists the exits from RemoveUserAccountError. Retry runs the removal again through
 * RetryTransition, which needs the view model. Cancel returns to the logged-in state through
 * RemoveErrorCancelTransition. No other action has a transition registered here.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class RemoveErrorStateDefinition(private val viewModel: UserAccountViewModel) :
    (StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountError>) -> Unit {
    override fun invoke(p1: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountError>) {
        p1.on<UserAccountViewModel.Action.RemoveUserAccountRetry>(RetryTransition(viewModel, p1))
        p1.on<UserAccountViewModel.Action.RemoveUserAccountCancel>(RemoveErrorCancelTransition(p1))
    }
}
