/*
 * Handles a feedback start action while no user is logged in by moving to the not-logged feedback
 * state with the current context. It makes no view model call.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class NotLoggedFeedbackStartHandler(
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserNotLogged>)
        : (State.SuccessUserNotLogged, Action.FeedbackStart) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.SuccessUserNotLogged, action: Action.FeedbackStart) =
        with(state) {
            // Only the context is passed because this state carries no user; the logged-in variant
            // builds FeedbackUserLogged with both.
            current.transitionTo(
                State.FeedbackUserNotLogged(current.context)
            )
        }

}
