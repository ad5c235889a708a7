/*
 * Handles a created payment URL while the custom-fields form is shown. The handler takes the
 * current TicketCustomFields state and the action. It moves to a copy of that state whose one-shot
 * ticket event carries the action's URL, leaving event, products, basket, fields and the
 * field-error event unchanged.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class PaymentUrlCreatedCustomFieldsHandler(private val state: StateMachine.GraphBuilder<EventDetailsViewModel.State, EventDetailsViewModel.Action, Unit>.StateDefinitionBuilder<EventDetailsViewModel.State.TicketCustomFields>) :
    (EventDetailsViewModel.State.TicketCustomFields, EventDetailsViewModel.Action.PaymentUrlCreated) -> StateMachine.Graph.State.TransitionTo<EventDetailsViewModel.State, Unit> {
    override fun invoke(
        ticketCustomFields: EventDetailsViewModel.State.TicketCustomFields,
        action: EventDetailsViewModel.Action.PaymentUrlCreated
    ) = with(state) {
        ticketCustomFields.transitionTo(
            ticketCustomFields.copy(
                ticketEvent = Event(
                    EventDetailsViewModel.TicketEvent.PaymentUrlCreated(
                        action.url
                    )
                )
            )
        )
    }
}
