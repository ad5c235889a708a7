/*
 * Registers the actions the state machine accepts while in TicketReservation and turns each one
 * into a new state. Most actions keep the current reservation and only replace its one-shot ticket
 * event: max selected, error, loading or payment URL created. A generic Error leaves for the Error
 * state. Purchase either does nothing, requests a payment URL directly, or opens the custom-fields
 * form. Several actions are delegated to separate transition classes that receive the same state
 * builder.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.alsavex.myportal.modules.ticketing.domain.entities.isNotEmpty
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.Event
import com.tinder.StateMachine

// ======== Ticket Reservation State ========
internal class TicketReservationState(private val viewModel: EventDetailsViewModel) :
    (StateMachine.GraphBuilder<EventDetailsViewModel.State, EventDetailsViewModel.Action, Unit>.StateDefinitionBuilder<EventDetailsViewModel.State.TicketReservation>) -> Unit {

    override fun invoke(
        state: StateMachine.GraphBuilder<EventDetailsViewModel.State, EventDetailsViewModel.Action, Unit>.StateDefinitionBuilder<EventDetailsViewModel.State.TicketReservation>
    ) {
        // Inside with(state), each on<Action> call adds a handler for that action type. The
        // lambdas run with the current TicketReservation as receiver, so copy, event, products,
        // customFields and ticketingBasket refer to that state.
        with(state) {
            on<EventDetailsViewModel.Action.AmountTicketsChanged>(AmountTicketsChangedTransition(viewModel, state))
            on<EventDetailsViewModel.Action.PerformTicketsSuccess>(PerformTicketsSuccessTransition(state))
            on<EventDetailsViewModel.Action.MaxTicketsPerUserReached>(MaxTicketsPerUserReachedTransition(state))
            on<EventDetailsViewModel.Action.NoTicketsAvailable>(NoTicketsAvailableTransition(viewModel, state))
            on<EventDetailsViewModel.Action.MaxTicketsSelectedReached> {
                transitionTo(copy(ticketEvent = Event(EventDetailsViewModel.TicketEvent.MaxTicketSelectedReached)))
            }
            on<EventDetailsViewModel.Action.ErrorLoadingTicket> {
                transitionTo(copy(ticketEvent = Event(EventDetailsViewModel.TicketEvent.Error)))
            }
            on<EventDetailsViewModel.Action.Purchase> {
                // A purchase with no basket, or with an empty one, is ignored: dontTransition
                // keeps the current state and no payment URL is requested.
                if (ticketingBasket == null || !ticketingBasket.isNotEmpty()) {
                    dontTransition()
                } else if (customFields.isEmpty()) { // Transition to be able to know if the purchase creation is loading
                    // Without custom fields, the payment URL is requested at once, using the
                    // basket's session id passed through getOrDefault.
                    viewModel.createPaymentUrl(ticketingBasket.sessionId.getOrDefault())
                    transitionTo(copy(ticketEvent = Event(EventDetailsViewModel.TicketEvent.Loading)))
                }
                else {
                    // With custom fields to fill, the payment URL is not requested yet; the form
                    // state carries the basket forward and both its events start settled (loaded, no field errors).
                    val newState = EventDetailsViewModel.State.TicketCustomFields(
                        event,
                        products,
                        ticketingBasket,
                        customFields,
                        Event(EventDetailsViewModel.TicketEvent.Loaded),
                        Event(EventDetailsViewModel.CustomFieldEvent.Errors(emptyList()))
                    )
                    transitionTo(newState)
                }
            }
            on<EventDetailsViewModel.Action.Error> { event ->
                transitionTo(EventDetailsViewModel.State.Error(event.error))
            }
            on<EventDetailsViewModel.Action.PaymentUrlCreated> { event ->
                transitionTo(copy(ticketEvent = Event(EventDetailsViewModel.TicketEvent.PaymentUrlCreated(event.url))))
            }
            on<EventDetailsViewModel.Action.ErrorSessionNotFound>(SessionNotFoundTransition(state))
        }
    }
}
