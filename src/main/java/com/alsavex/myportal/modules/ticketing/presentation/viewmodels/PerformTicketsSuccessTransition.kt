/*
 * Applies a successful ticket operation. The basket carried by the action replaces the
 * reservation's basket, and the ticket event is set to Loaded. This replaces whatever event was
 * shown before, such as the Loading set when the quantity changed.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent

internal class PerformTicketsSuccessTransition(
    private val builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.TicketReservation>,
) : (State.TicketReservation, Action.PerformTicketsSuccess) -> StateMachine.Graph.State.TransitionTo<State, Unit> {
    override operator fun invoke(
        ticketReservation: State.TicketReservation,
        action: Action.PerformTicketsSuccess,
    ): StateMachine.Graph.State.TransitionTo<State, Unit> {
        // Products and custom fields are copied over unchanged. The product list is not recomputed
        // from the new basket here.
        return with(builder) {
            ticketReservation.transitionTo(
                ticketReservation.copy(
                    ticketEvent = Event(TicketEvent.Loaded),
                    ticketingBasket = action.ticketingBasket,
                ),
            )
        }
    }
}
