/*
 * Builds a data-layer payment request from a domain request and sends it through
 * PaymentsDataProvider under the publication code. On success, the data response is mapped back to
 * the domain response. The amount type is reverse-mapped to a string first. If that yields null,
 * process returns an InvalidArgumentsException error and the provider is never called. A provider
 * error is passed back unchanged, so callers see data-layer failures exactly as they came.
 */
package com.welriria.payments.payments.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrUnavailableResult
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.payments.payments.data.PaymentsDataProvider
import com.welriria.payments.payments.data.entities.DataInitiatePaymentRequest
import com.welriria.payments.payments.domain.entities.InitiatePaymentRequest
import com.welriria.payments.payments.domain.entities.InitiatePaymentResponse
import com.welriria.payments.payments.domain.mappers.DataInitiatePaymentResponseToInitiatePaymentResponseMapper
import com.welriria.payments.payments.domain.mappers.DataPaymentAmountTypeToPaymentAmountTypeMapper

/**
 * The use case to initiate a payment with a [Params.initiatePaymentRequest].
 *
 * Returns the [InitiatePaymentResponse] or an error.
 */
class InitiatePaymentUseCase(
    private val paymentsDataProvider: PaymentsDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<InitiatePaymentUseCase.Params, InitiatePaymentResponse>(dispatchers) {
    override val name: String = "InitiatePaymentUseCase"

    /**
     * The suppression covers the two exits in process: the early error return inside the elvis
     * expression and the returned when result.
     */
    @Suppress("ReturnCount")
    override suspend fun process(params: Params): Result<InitiatePaymentResponse> {
        // A new mapper is created on each call. A null from reverseMap means the domain amount
        // type has no matching data string, and this is treated as invalid caller input.
        val paymentAmountTypeString = DataPaymentAmountTypeToPaymentAmountTypeMapper().reverseMap(
            params.initiatePaymentRequest.paymentAmount.type,
        ) ?: return Result.Error(InvalidArgumentsException())

        return when (
            val result = paymentsDataProvider.initiatePayment(
                params.publicationCode,
                buildDataInitiatePaymentRequest(
                    paymentAmountTypeString,
                    params.initiatePaymentRequest,
                ),
            )
        ) {
            is Result.Success -> DataInitiatePaymentResponseToInitiatePaymentResponseMapper()
                .map(result.data)
                .toSuccessOrUnavailableResult()
            is Result.Error -> result
        }
    }

    /**
     * Fields are passed by position into DataInitiatePaymentRequest, so this argument order must
     * follow that constructor. The mapped type string takes the place of the domain amount object.
     */
    private fun buildDataInitiatePaymentRequest(
        paymentAmountTypeString: String,
        initiatePaymentRequest: InitiatePaymentRequest,
    ) = DataInitiatePaymentRequest(
        initiatePaymentRequest.bookingNumber,
        initiatePaymentRequest.homeUrl,
        initiatePaymentRequest.paymentMethodBrand,
        paymentAmountTypeString,
        initiatePaymentRequest.adyenPaymentObject,
        initiatePaymentRequest.adyenRedirectScheme
    )

    data class Params(
        val publicationCode: String,
        val initiatePaymentRequest: InitiatePaymentRequest,
    )
}
