/*
 * Handles cancelling an account removal from the confirmation state. The machine goes back to the
 * logged-in success state and carries over the confirmation state's context and user unchanged. No
 * view model method is called.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class RemoveConfirmationCancelTransition(
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountConfirmation>
) :
    (UserAccountViewModel.State.RemoveUserAccountConfirmation, UserAccountViewModel.Action.RemoveUserAccountCancel) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.RemoveUserAccountConfirmation,
        action: UserAccountViewModel.Action.RemoveUserAccountCancel
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(builder) {
        // transitionTo is an extension declared on the state builder, so it is only reachable
        // inside with(builder). No side effect argument is passed.
        on.transitionTo(
            UserAccountViewModel.State.SuccessUserLogged(
                on.context,
                on.user
            )
        )
    }
}
