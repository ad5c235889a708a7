/*
 * Validates the custom-field values submitted with a purchase while the custom-fields form is
 * shown. It collects the names of required fields whose submitted value is missing or blank. If
 * there are none, it asks the view model to create a payment URL from the basket's session id and
 * the submitted values, then moves to a Loading ticket event. Otherwise it stays on the form and
 * emits an Errors event listing those names.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.Event
import com.tinder.StateMachine

internal class PurchaseCustomFieldsHandler(
    private val viewModel: EventDetailsViewModel,
    private val state: StateMachine.GraphBuilder<
        EventDetailsViewModel.State, EventDetailsViewModel.Action, Unit>
        .StateDefinitionBuilder<
        EventDetailsViewModel.State.TicketCustomFields>
): (EventDetailsViewModel.State.TicketCustomFields, EventDetailsViewModel.Action.Purchase) -> StateMachine.Graph.State.TransitionTo<EventDetailsViewModel.State, Unit> {
    override fun invoke(
        ticketCustomFields: EventDetailsViewModel.State.TicketCustomFields,
        action: EventDetailsViewModel.Action.Purchase
    ): StateMachine.Graph.State.TransitionTo<EventDetailsViewModel.State, Unit> {
        // Names of required fields that were left empty
        val nullCustomFields: List<String> = ticketCustomFields.customFields.filter { customField ->
            val required =
                customField.required && action.customFieldNameToValue[customField.name].isNullOrBlank()
            // Keeps a field only when it is required and its submitted value is absent or blank: a
            // required field mapped to "  " is listed, while an optional field never is.
            customField.required && required
        }.map { it.name }

        return if (nullCustomFields.isEmpty())  {
            viewModel.createPaymentUrl(ticketCustomFields.ticketingBasket.sessionId.getOrDefault(), action.customFieldNameToValue)
            with(state) {
                ticketCustomFields.transitionTo(ticketCustomFields.copy(ticketEvent = Event(EventDetailsViewModel.TicketEvent.Loading)))
            }
        }
        else {
            with(state) {
                ticketCustomFields.transitionTo(
                    ticketCustomFields.copy(customFieldEvent = Event(EventDetailsViewModel.CustomFieldEvent.Errors(nullCustomFields)))
                )
            }
        }
    }
}
