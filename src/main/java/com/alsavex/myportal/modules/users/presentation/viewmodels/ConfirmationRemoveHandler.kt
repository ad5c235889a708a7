/*
 * Handles a confirm action while the remove-account confirmation state is active. It asks the view
 * model to start removing the account, then moves the state machine to the removing state with the
 * same context and user.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class ConfirmationRemoveHandler(
    private val viewModel: UserAccountViewModel,
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveUserAccountConfirmation>
)
        :
    (State.RemoveUserAccountConfirmation, Action.RemoveUserAccountConfirm) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(
        current: State.RemoveUserAccountConfirmation,
        action: Action.RemoveUserAccountConfirm
    ): Graph.State.TransitionTo<State, Unit> {
        // Runs before the transition is built, so removal starts as a plain call; no side effect
        // is passed to transitionTo.
        viewModel.removeAccount()
        return with(state) {
            current.transitionTo(
                State
                    .RemovingUserAccount(current.context, current.user)
            )
        }
    }

}
