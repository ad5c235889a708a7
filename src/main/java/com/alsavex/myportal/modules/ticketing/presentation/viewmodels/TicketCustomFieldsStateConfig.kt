/*
 * Defines the transitions out of the TicketCustomFields state of the event-details state machine.
 * The cancel, purchase and payment-URL actions are delegated to handler objects built with the
 * same state builder, and the purchase handler is also given the view model. The two error actions
 * are handled inline.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State.TicketCustomFields
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State.TicketReservation
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.TicketEvent
import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class TicketCustomFieldsStateConfig(
    private val model: EventDetailsViewModel
) : (StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<TicketCustomFields>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<TicketCustomFields>) {
        with(builder) {
            on<Action.CancelTicketCustomFields>(CancelTicketCustomFieldsHandler(builder))
            on<Action.Purchase>(PurchaseCustomFieldsHandler(model, builder))
            on<Action.PaymentUrlCreated>(PaymentUrlCreatedCustomFieldsHandler(builder))

            // A ticket-loading error stays in TicketCustomFields. It copies the current state and
            // swaps only its ticketEvent for an Error event.
            on<Action.ErrorLoadingTicket> {
                transitionTo(
                    copy(ticketEvent = Event(TicketEvent.Error))
                )
            }

            on<Action.ErrorSessionNotFound> {
                // A missing session moves back to TicketReservation, carrying over event, products
                // and the entered custom fields. The new state gets a SessionNotFound event and
                // null in the fourth slot.
                transitionTo(
                    TicketReservation(
                        event,
                        products,
                        Event(TicketEvent.SessionNotFound),
                        null,
                        customFields,
                    )
                )
            }
        }
    }
}
