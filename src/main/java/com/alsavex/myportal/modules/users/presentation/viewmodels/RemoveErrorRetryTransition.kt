/*
 * Retries a failed account removal. On RemoveUserAccountRetry in the RemoveUserAccountError state,
 * it calls the view model's removeAccount and moves the machine to RemovingUserAccount with the
 * same context and user. RemoveErrorStateDefinition refers to it by its class name,
 * RetryTransition.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class RetryTransition(
    private val viewModel: UserAccountViewModel,
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountError>
) :
    (UserAccountViewModel.State.RemoveUserAccountError, UserAccountViewModel.Action.RemoveUserAccountRetry) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.RemoveUserAccountError,
        action: UserAccountViewModel.Action.RemoveUserAccountRetry
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(viewModel) {
        // removeAccount is started before the new state is returned, so the machine only records
        // RemovingUserAccount after this call returns.
        removeAccount()

        with(builder) {
            on.transitionTo(
                UserAccountViewModel.State.RemovingUserAccount(
                    on.context,
                    on.user
                )
            )
        }
    }
}
