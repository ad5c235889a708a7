/*
 * Handles a feedback start action while the user is logged in by moving to the logged-in feedback
 * state with the same context and user. It makes no view model call.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class LoggedFeedbackStartHandler(
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserLogged>)
        : (State.SuccessUserLogged, Action.FeedbackStart) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.SuccessUserLogged, action: Action.FeedbackStart) =
        with(state) {
            // Both context and user are carried over, whereas the not-logged feedback state
            // receives only the context.
            current.transitionTo(
                State.FeedbackUserLogged(current.context, current.user)
            )
        }

}
