package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.RemoveBookingConfirm] state and receives
 * [Action.RemoveBookingCancel] action it then changes to the [State.Success] state.
 */
internal class RemoveBookingConfirmCancelTransition(
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.RemoveBookingConfirm>
) : (State.RemoveBookingConfirm, Action.RemoveBookingCancel) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * Cancelling rebuilds the success state from the kept fields without reloading, so the screen
     * returns to exactly what was shown before.
     */
    override fun invoke(current: State.RemoveBookingConfirm, action: Action.RemoveBookingCancel) = with(builder) {
        current.transitionTo(
        State.Success(
            current.booking,
            current.accommodation,
            current.documents))
    }
}
