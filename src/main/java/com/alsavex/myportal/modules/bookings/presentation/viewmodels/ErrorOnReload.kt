/*
 * Handles Reload while the screen is in the Error state: it asks the view model to load data again
 * and moves the machine to Loading.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class ErrorOnReload(
    private val viewModel: BookingOverviewViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Error>,
) : (State.Error, Action.Reload) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(error: State.Error, action: Action.Reload): StateMachine.Graph.State.TransitionTo<State, Unit> = with(stateBuilder) {
        // loadData is called before the transition value is built, and the Loading target takes
        // nothing from the error state.
        viewModel.loadData()
        error.transitionTo(State.Loading)
    }
}
