/*
 * Handles a change in ticket quantity while a reservation is open. It starts the ticket operation
 * on the view model, then moves the reservation to a Loading ticket event; the result of the
 * operation only reaches the state through later actions.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent

internal class AmountTicketsChangedTransition(
    private val model: EventDetailsViewModel,
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.TicketReservation>,
) : (State.TicketReservation, Action.AmountTicketsChanged) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override operator fun invoke(
        ticketReservation: State.TicketReservation,
        action: Action.AmountTicketsChanged,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // The session id is null while the reservation has no basket. This call runs before the
        // new state is built, so the operation starts first and the returned state only shows
        // loading.
        model.performTicketOperation(
            sessionId = ticketReservation.ticketingBasket?.sessionId,
            productId = action.productId,
            ticketsOperation = action.operation,
        )
        return with(builder) {
            // Only the ticket event is replaced; products, basket and custom fields are carried
            // over by copy.
            ticketReservation.transitionTo(
                ticketReservation.copy(ticketEvent = Event(TicketEvent.Loading)),
            )
        }
    }
}
