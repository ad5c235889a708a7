/*
 * Handles Reload from the ErrorRemovingBooking state by starting a fresh data load on the view
 * model and moving to Loading. This drops the booking, accommodation and documents that the error
 * state held.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class ErrorRemovingBookingOnReload(
    private val viewModel: BookingOverviewViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ErrorRemovingBooking>,
) : (State.ErrorRemovingBooking, Action.Reload) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        errorRemovingBooking: State.ErrorRemovingBooking,
        action: Action.Reload,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // The load is requested first; the value returned below only describes the move to
        // Loading.
        viewModel.loadData()
        return with(stateBuilder) { errorRemovingBooking.transitionTo(State.Loading) }
    }
}
