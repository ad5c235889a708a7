/*
 * Declares the two exits from the removal confirmation state. Confirming goes to
 * ConfirmationRemoveHandler, which also receives the view model. Cancelling goes to
 * RemoveConfirmationCancelTransition, which only needs the builder.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class RemoveConfirmationStateDefinition(private val viewModel: UserAccountViewModel) :
    (StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountConfirmation>) -> Unit {
    override fun invoke(p1: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountConfirmation>) {
        // Each handler gets this same builder p1 because its transitionTo call must run on it.
        p1.on<UserAccountViewModel.Action.RemoveUserAccountConfirm>(ConfirmationRemoveHandler(viewModel, p1))
        p1.on<UserAccountViewModel.Action.RemoveUserAccountCancel>(RemoveConfirmationCancelTransition(p1))
    }
}
