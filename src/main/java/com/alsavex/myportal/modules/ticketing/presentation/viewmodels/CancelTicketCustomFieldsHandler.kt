package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

/**
 * Handles CancelTicketCustomFields by returning from the custom field form to TicketReservation.
 */
internal class CancelTicketCustomFieldsHandler(private val state: StateMachine.GraphBuilder<EventDetailsViewModel.State, EventDetailsViewModel.Action, Unit>.StateDefinitionBuilder<EventDetailsViewModel.State.TicketCustomFields>) : (EventDetailsViewModel.State.TicketCustomFields, EventDetailsViewModel.Action.CancelTicketCustomFields) -> StateMachine.Graph.State.TransitionTo<EventDetailsViewModel.State, Unit> {
    override fun invoke(
        ticketCustomFields: EventDetailsViewModel.State.TicketCustomFields,
        action: EventDetailsViewModel.Action.CancelTicketCustomFields
    ) = with(state) {
        // Going back keeps event, products, basket and custom fields, so the reservation and its
        // field list survive a cancel; only the ticket event is reset to Loaded.
        ticketCustomFields.transitionTo(
            EventDetailsViewModel.State.TicketReservation(
                ticketCustomFields.event,
                ticketCustomFields.products,
                Event(EventDetailsViewModel.TicketEvent.Loaded),
                ticketCustomFields.ticketingBasket,
                ticketCustomFields.customFields
            )
        )
    }
}
