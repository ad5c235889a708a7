/*
 * Handles a confirm action on the remove-account disclaimer by moving to the confirmation step
 * with the same context and user. Nothing is removed here; ConfirmationRemoveHandler starts the
 * removal.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class DisclaimerConfirmHandler(
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveUserAccountDisclaimer>)
        : (State.RemoveUserAccountDisclaimer, Action.RemoveUserAccountConfirm) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(
        current: State.RemoveUserAccountDisclaimer,
        action: Action.RemoveUserAccountConfirm) = with(state) {
            // The same confirm action type is registered in both the disclaimer and confirmation
            // states, so it takes two confirms to reach removal.
            current.transitionTo(
                State.RemoveUserAccountConfirmation(current.context, current.user)
            )
        }

}
