/*
 * Handles cancelling after a failed account removal. From RemoveUserAccountError the machine
 * returns to SuccessUserLogged with the same context and user, and no view model method is called.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.tinder.StateMachine

import kotlin.Unit

class RemoveErrorCancelTransition(
    private val builder: StateMachine.GraphBuilder<UserAccountViewModel.State, UserAccountViewModel.Action, Unit>.StateDefinitionBuilder<UserAccountViewModel.State.RemoveUserAccountError>
) :
    (UserAccountViewModel.State.RemoveUserAccountError, UserAccountViewModel.Action.RemoveUserAccountCancel) -> StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> {
    override fun invoke(
        on: UserAccountViewModel.State.RemoveUserAccountError,
        action: UserAccountViewModel.Action.RemoveUserAccountCancel
    ): StateMachine.Graph.State.TransitionTo<UserAccountViewModel.State, Unit> = with(builder) {
        // The user is passed straight through from the error state, so RemoveUserAccountError must
        // keep the user for this transition to rebuild the logged-in state.
        on.transitionTo(
            UserAccountViewModel.State.SuccessUserLogged(
                on.context,
                on.user
            )
        )
    }
}
