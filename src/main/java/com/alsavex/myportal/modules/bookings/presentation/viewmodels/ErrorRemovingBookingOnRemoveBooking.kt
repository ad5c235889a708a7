/*
 * Retries removal after a failed attempt. When RemoveBooking arrives in ErrorRemovingBooking, it
 * starts a new removal request on the view model and moves to RemovingBooking, carrying over the
 * booking, accommodation and documents unchanged.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

internal class ErrorRemovingBookingOnRemoveBooking(
    private val viewModel: BookingOverviewViewModel,
    private val stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.ErrorRemovingBooking>,
) : (
    State.ErrorRemovingBooking,
    Action.RemoveBooking,
) -> StateMachine.Graph.State.TransitionTo<State, Unit> {

    override fun invoke(
        errorRemovingBooking: State.ErrorRemovingBooking,
        action: Action.RemoveBooking,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // RemovingBookingStateBuilder reacts only to RemovedBooking and ErrorRemovingBooking, so
        // the outcome of this request must arrive as one of those two actions.
        viewModel.removeBookingRequest()
        return with(stateBuilder) {
            errorRemovingBooking.transitionTo(
                State.RemovingBooking(
                    errorRemovingBooking.booking,
                    errorRemovingBooking.accommodation,
                    errorRemovingBooking.documents,
                ),
            )
        }
    }
}
