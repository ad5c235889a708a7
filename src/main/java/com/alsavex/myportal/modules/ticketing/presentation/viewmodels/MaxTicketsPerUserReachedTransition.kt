/*
 * Reacts to the per-user ticket limit being reached by reporting how many tickets of that product
 * are already in the basket. The basket and the product list stay the same; only the ticket event
 * changes.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent

internal class MaxTicketsPerUserReachedTransition(
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.TicketReservation>,
) : (State.TicketReservation, Action.MaxTicketsPerUserReached) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override operator fun invoke(
        ticketReservation: State.TicketReservation,
        action: Action.MaxTicketsPerUserReached,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // Looks up the basket line for the action's product. With no basket or no matching line
        // the count is 0. Example: a basket holding product "A" with quantity 4 gives 4 for "A"
        // and 0 for "B".
        val reservedTickets =
            ticketReservation.ticketingBasket
                ?.items
                ?.firstOrNull { it.productId == action.productId }
                ?.quantity ?: 0
        return with(builder) {
            ticketReservation.transitionTo(
                ticketReservation.copy(
                    ticketEvent = Event(TicketEvent.MaxTicketsPerUserReached(reservedTickets)),
                ),
            )
        }
    }
}
