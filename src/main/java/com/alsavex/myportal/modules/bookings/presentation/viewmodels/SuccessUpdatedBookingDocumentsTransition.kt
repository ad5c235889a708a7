package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.Action
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewViewModel.State
import com.tinder.StateMachine

/**
 * When the state machine is in [State.Success] state and receives [Action.UpdatedBookingDocuments]
 * action it then changes to the [State.Success] state updating [State.Success.documents].
 */
internal class SuccessUpdatedBookingDocumentsTransition(private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Success>) : (State.Success, Action.UpdatedBookingDocuments) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    /**
     * Only the documents are replaced; booking and accommodation are taken from the current state,
     * so a documents reload leaves the rest of the screen untouched.
     */
    override fun invoke(current: State.Success, action: Action.UpdatedBookingDocuments) = with(builder) {
        current.transitionTo(
        State.Success(booking = current.booking, accommodation = current.accommodation, documents = action.documents))
    }
}
