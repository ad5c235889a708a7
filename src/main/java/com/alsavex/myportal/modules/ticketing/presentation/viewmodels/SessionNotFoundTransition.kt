/*
 * Handles ErrorSessionNotFound, which the payment step sends when it gets a NotFoundException. The
 * reservation stays in place and shows a SessionNotFound event. Products and custom fields are
 * kept.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent

internal class SessionNotFoundTransition(
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.TicketReservation>,
) : (State.TicketReservation, Action.ErrorSessionNotFound) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    // The basket belongs to the lost session, so it is dropped as well.
    override operator fun invoke(
        ticketReservation: State.TicketReservation,
        it: Action.ErrorSessionNotFound,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> =
        with(builder) {
            // With the basket set to null, a later quantity change passes a null session id to the
            // ticket operation.
            ticketReservation.transitionTo(
                ticketReservation.copy(ticketEvent = Event(TicketEvent.SessionNotFound), ticketingBasket = null),
            )
        }
}
