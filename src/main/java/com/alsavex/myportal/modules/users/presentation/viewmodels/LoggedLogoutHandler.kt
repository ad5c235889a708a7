/*
 * Handles a logout action while the user is logged in. It asks the view model to log out, then
 * moves to the logging-out state with the same context and user.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class LoggedLogoutHandler(
    private val viewModel: UserAccountViewModel,
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserLogged>)
        : (State.SuccessUserLogged, Action.Logout) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.SuccessUserLogged, action: Action.Logout): Graph.State.TransitionTo<State, Unit> {
        // Logout is started as a direct call before the transition is built; transitionTo itself
        // is given no side effect.
        viewModel.logout()
        return with(state) { current.transitionTo(State.LoggingOut(current.context, current.user)) }
    }

}
