/*
 * Submits a payment by converting the domain CreatePaymentRequest held in Params into its
 * data-layer form and passing it to the ticketing data provider. The provider's Result<String> is
 * returned unchanged, so both success and error come straight from the data layer.
 */
package com.alsavex.myportal.modules.ticketing.domain.usecases

import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.entities.CreatePaymentRequest
import com.alsavex.myportal.modules.ticketing.domain.mappers.CreatePaymentRequestToDataCreatePaymentRequestMapper
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class CreateTicketingPaymentUseCase internal constructor(
    private val ticketingDataProvider: TicketingDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<CreateTicketingPaymentUseCase.Params, String>(dispatchers) {
    override val name: String = "GetTicketingEventsUseCase"

    data class Params(
        val createPaymentRequest: CreatePaymentRequest
    )

    /**
     * A fresh mapper is built on each call, and no error is caught or rewrapped here.
     */
    override suspend fun process(params: Params): Result<String> =
        ticketingDataProvider
            .createPayment(CreatePaymentRequestToDataCreatePaymentRequestMapper().map(params.createPaymentRequest))

}
