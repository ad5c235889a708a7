package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.RemoveBookingConfirm] state and receives
 * [Action.RemoveBooking] action it starts the removal request and changes to the
 * [State.RemovingBooking] state.
 */
internal class RemoveBookingConfirmRemoveTransition(
    private val viewModel: BookingOverviewViewModel,
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveBookingConfirm>,
    ) : (State.RemoveBookingConfirm, Action.RemoveBooking) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * The removal request starts here, and its result handlers send RemovedBooking or
     * ErrorRemovingBooking, which the removing state is expected to handle afterwards.
     */
    override fun invoke(current: State.RemoveBookingConfirm, action: Action.RemoveBooking): StateMachine.Graph.State.TransitionTo<State, Unit> {
        viewModel.removeBookingRequest()
        // Booking, accommodation and documents are carried over so the screen keeps its data while
        // the removal is in progress.
        return with(builder) {
            current.transitionTo(
            State.RemovingBooking(
                current.booking,
                current.accommodation,
                current.documents))
        }
    }
}
