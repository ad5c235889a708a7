/*
 * Handles a remove-account action while the user is logged in by opening the disclaimer state, the
 * first of two confirmation steps before removal. It makes no view model call.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class LoggedRemoveUserAccountHandler(
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserLogged>)
        : (State.SuccessUserLogged, Action.RemoveUserAccount) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.SuccessUserLogged, action: Action.RemoveUserAccount) =
        with(state) {
            // Context and user are copied into the disclaimer state so that a cancel can rebuild
            // the logged-in state from them.
            current.transitionTo(
                State.RemoveUserAccountDisclaimer(current.context, current.user)
            )
        }

}
