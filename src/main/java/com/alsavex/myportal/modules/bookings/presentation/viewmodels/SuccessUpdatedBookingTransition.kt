package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.Success] state and receives [Action.UpdatedBooking] action
 * it then changes to the [State.Success] state updating [State.Success.booking].
 */
internal class SuccessUpdatedBookingTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) : (State.Success, Action.UpdatedBooking) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * Only the booking is replaced; accommodation and documents are taken from the current state,
     * so an update never drops already loaded documents.
     */
    override fun invoke(current: State.Success, action: Action.UpdatedBooking) = with(builder) {
        current.transitionTo(
        State.Success(booking = action.booking, accommodation = current.accommodation, documents = current.documents))
    }
}
