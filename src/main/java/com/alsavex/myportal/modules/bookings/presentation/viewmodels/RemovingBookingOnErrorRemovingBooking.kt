/*
 * Reacts to a failed removal. ErrorRemovingBooking arriving while in RemovingBooking moves to the
 * ErrorRemovingBooking state with the same booking, accommodation and documents, and no view model
 * call is made.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class RemovingBookingOnErrorRemovingBooking(
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemovingBooking>,
) : (State.RemovingBooking, Action.ErrorRemovingBooking) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        removingBooking: State.RemovingBooking,
        action: Action.ErrorRemovingBooking,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> = with(stateBuilder) {
        // Keeping the data lets ErrorRemovingBookingOnRemoveBooking retry and
        // ErrorRemovingBookingOnRemoveBookingCancel return to Success without reloading.
        removingBooking.transitionTo(
            State.ErrorRemovingBooking(
                removingBooking.booking,
                removingBooking.accommodation,
                removingBooking.documents,
            ),
        )
    }
}
