/*
 * Builds a payment request and runs the payment use case, then feeds the outcome back into the
 * view model's state machine as one action. The request combines the session id, the redirect,
 * publication and booking values read from the view model, and the custom field map. A
 * NotFoundException gets its own action, apart from other failures.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import com.alsavex.myportal.modules.ticketing.domain.entities.CreatePaymentRequest
import com.alsavex.myportal.modules.ticketing.domain.usecases.CreateTicketingPaymentUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.NotFoundException

internal class CreatePaymentUrlBlock(
    private val ticketingCustomFieldNameToValue: Map<String, String>,
    private val sessionId: String,
    private val model: EventDetailsViewModel,
) {
    suspend fun invokeSuspend() {
        val request = CreatePaymentRequest(
            sessionId = sessionId,
            redirectUrl = model.redirectUrl,
            publicationCode = model.publicationCode,
            bookingNumber = model.bookingNumber,
            customFields =
                ticketingCustomFieldNameToValue.map { entry ->
                    CreatePaymentRequest.CustomField(
                        name = entry.key,
                        value = entry.value,
                    )
                },
        )
        val result = model.createTicketingPaymentUseCase.execute(CreateTicketingPaymentUseCase.Params(request))
        // Nothing is caught here; failures are read from the Result. Each of the three branches
        // sends exactly one action to the state machine.
        when (result) {
            is Result.Success -> {
                model.stateMachine.transition(EventDetailsViewModel.Action.PaymentUrlCreated(url = result.data))
            }

            is Result.Error -> {
                if (result.exception is NotFoundException) {
                    model.stateMachine.transition(EventDetailsViewModel.Action.ErrorSessionNotFound(result.exception))
                } else {
                    model.stateMachine.transition(EventDetailsViewModel.Action.ErrorLoadingTicket(result.exception))
                }
            }
        }
    }
}
