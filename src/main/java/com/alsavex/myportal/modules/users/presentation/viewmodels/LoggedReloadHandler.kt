/*
 * Handles a reload action while the user is logged in by asking the view model to load data and
 * moving to the loading state.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.Action
import com.alsavex.myportal.modules.users.presentation.viewmodels.UserAccountViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class LoggedReloadHandler(
    private val viewModel: UserAccountViewModel,
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.SuccessUserLogged>)
        : (State.SuccessUserLogged, Action.Reload) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(current: State.SuccessUserLogged, action: Action.Reload): Graph.State.TransitionTo<State, Unit> {
        viewModel.loadData()
        return with(state) {
            // The loading state takes only the context, so the current user is not carried into
            // it.
            current.transitionTo(
                State.Loading(current.context))
        }
    }

}
