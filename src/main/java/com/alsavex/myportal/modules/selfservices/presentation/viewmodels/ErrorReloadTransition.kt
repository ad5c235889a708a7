/*
 * Handles Reload in the Error state: it asks the view model to load data, then moves the state
 * machine to Loading.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.Action
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesViewModel.State
import com.tinder.StateMachine.Graph
import com.tinder.StateMachine.GraphBuilder

internal class ErrorReloadTransition(
    private val model: SelfServiceAncillariesViewModel,
    private val state: GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>
) : (State.Error, Action.Reload) -> Graph.State.TransitionTo<State, Unit> {
    override fun invoke(err: State.Error, reload: Action.Reload): Graph.State.TransitionTo<State, Unit> {
        model.loadData()
        // transitionTo is a member of the held state builder, so it is called inside with(state).
        return with(state) { err.transitionTo(State.Loading) }
    }
}
