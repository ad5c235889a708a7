/*
 * Defines how the dashboard state machine leaves the Error state: a Reload action restarts data
 * loading on the view model and moves to Loading.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.Action
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel.State
import com.tinder.StateMachine
import kotlin.Unit

internal class ErrorStateDefinition(private val model: DashboardViewModel) :
    (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>) -> Unit {

    override fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>) =
        with(stateBuilder) {
            // Reload is the only action handled here, so any other action leaves the state machine
            // in Error.
            on<Action.Reload> {
                model.loadData()
                transitionTo(State.Loading)
            }
        }

}
