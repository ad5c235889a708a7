/*
 * Handles a cancel action on the remove-account disclaimer by going back to the logged-in state
 * with the same context and user. It makes no view model call.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class DisclaimerCancelHandler(
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveUserAccountDisclaimer>)
        : (State.RemoveUserAccountDisclaimer, Action.RemoveUserAccountCancel) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.RemoveUserAccountDisclaimer, action: Action.RemoveUserAccountCancel) =
        with(state) {
            current.transitionTo(
                State.SuccessUserLogged(current.context, current.user)
            )
        }

}
