/*
 * Handles a product that has no tickets left. The view model marks that product sold out in the
 * current product list. The reservation then takes the updated list together with a
 * NoTicketsAvailable event.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent

internal class NoTicketsAvailableTransition(
    private val model: EventDetailsViewModel,
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.TicketReservation>,
) : (State.TicketReservation, Action.NoTicketsAvailable) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override operator fun invoke(
        ticketReservation: State.TicketReservation,
        action: Action.NoTicketsAvailable,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // The view model derives the new list from the reservation's products, and the copy swaps
        // only that list and the event, so the basket and custom fields stay as they were.
        val updatedProducts = model.setProductStatusAsSoldOut(ticketReservation.products, action.productId)
        return with(builder) {
            ticketReservation.transitionTo(
                ticketReservation.copy(
                    products = updatedProducts,
                    ticketEvent = Event(TicketEvent.NoTicketsAvailable),
                ),
            )
        }
    }
}
