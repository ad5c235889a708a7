/*
 * Defines how the state machine leaves Loading. A Loaded action opens the ticket reservation with
 * the loaded event, products and custom fields. An Error action moves to the error state. No other
 * action is handled while in Loading.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.tinder.StateMachine
import com.welriria.core.presentation.Event
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.Action
import com.alsavex.myportal.modules.ticketing.presentation.viewmodels.EventDetailsViewModel.State

internal object LoadingStateDefinition {
    operator fun invoke(stateBuilder: StateMachine.GraphBuilder<State, Action, Unit>.StateDefinitionBuilder<State.Loading>) {
        with(stateBuilder) {
            // Leaving Loading always starts the reservation with a Loaded event, so no stale
            // ticket message is shown on the first screen.
            on<Action.Loaded> { action ->
                transitionTo(
                    State.TicketReservation(
                        event = action.event,
                        products = action.products,
                        ticketEvent = Event(EventDetailsViewModel.TicketEvent.Loaded),
                        customFields = action.customFields,
                    ),
                )
            }
            on<Action.Error> { action ->
                transitionTo(State.Error(action.error))
            }
        }
    }
}
