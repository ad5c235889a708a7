/*
 * Dismisses the removal error without retrying. RemoveBookingCancel in ErrorRemovingBooking moves
 * back to Success with the same booking, accommodation and documents, and no view model call is
 * made, so nothing is reloaded.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class ErrorRemovingBookingOnRemoveBookingCancel(
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ErrorRemovingBooking>,
) : (State.ErrorRemovingBooking, Action.RemoveBookingCancel) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        errorRemovingBooking: State.ErrorRemovingBooking,
        action: Action.RemoveBookingCancel,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> = with(stateBuilder) {
        // Copying all three fields keeps the Success state holding what was loaded before the
        // failed removal.
        errorRemovingBooking.transitionTo(
            State.Success(
                errorRemovingBooking.booking,
                errorRemovingBooking.accommodation,
                errorRemovingBooking.documents,
            ),
        )
    }
}
