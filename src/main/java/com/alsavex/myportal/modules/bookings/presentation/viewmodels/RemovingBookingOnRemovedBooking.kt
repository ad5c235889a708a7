/*
 * Completes a removal. RemovedBooking arriving while in RemovingBooking moves to BookingRemoved
 * and copies the booking, accommodation and documents into it. BookingRemovedStateBuilder
 * registers no handlers, so no action leads out of that state.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class RemovingBookingOnRemovedBooking(
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemovingBooking>,
) : (State.RemovingBooking, Action.RemovedBooking) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        removingBooking: State.RemovingBooking,
        action: Action.RemovedBooking,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> = with(stateBuilder) {
        // Unlike the handler that retries removal, this one calls nothing on the view model.
        removingBooking.transitionTo(
            State.BookingRemoved(
                removingBooking.booking,
                removingBooking.accommodation,
                removingBooking.documents,
            ),
        )
    }
}
