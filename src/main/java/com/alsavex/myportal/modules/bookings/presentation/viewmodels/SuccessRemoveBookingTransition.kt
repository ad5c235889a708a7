package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.Success] state and receives [Action.RemoveBooking] action
 * it then changes to the [State.RemoveBookingConfirm] state.
 */
internal class SuccessRemoveBookingTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) : (State.Success, Action.RemoveBooking) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * The booking, accommodation and documents are copied over unchanged so the confirm state can
     * keep showing the booking; no removal request starts until confirmed.
     */
    override fun invoke(current: State.Success, action: Action.RemoveBooking) = with(builder) {
        current.transitionTo(
        State.RemoveBookingConfirm(
            current.booking,
            current.accommodation,
            current.documents))
    }
}
