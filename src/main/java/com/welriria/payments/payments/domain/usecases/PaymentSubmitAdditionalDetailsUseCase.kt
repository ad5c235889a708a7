/*
 * Sends a domain request for additional payment details to PaymentsDataProvider under a
 * publication code. A successful data response is mapped into the domain response. Unlike payment
 * initiation, there is no pre-validation step, so every call reaches the provider. A provider
 * error is returned as the same Result.Error instance. A success goes through the response mapper
 * and then toSuccessOrUnavailableResult.
 */
package com.welriria.payments.payments.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrUnavailableResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.payments.payments.data.PaymentsDataProvider
import com.welriria.payments.payments.data.entities.DataPaymentSubmitAdditionalDetailsRequest
import com.welriria.payments.payments.domain.entities.PaymentSubmitAdditionalDetailsRequest
import com.welriria.payments.payments.domain.entities.PaymentSubmitAdditionalDetailsResponse
import com.welriria.payments.payments.domain.mappers.DataPaymentSubmitAdditionalDetailsResponseToPaymentSubmitAdditionalDetailsResponseMapper

/**
 * The use case to submit additional payment details with a [Params.paymentSubmitAdditionalDetailsRequest].
 *
 * Returns the [PaymentSubmitAdditionalDetailsResponse] or an error.
 */
class PaymentSubmitAdditionalDetailsUseCase(
    private val paymentsDataProvider: PaymentsDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<PaymentSubmitAdditionalDetailsUseCase.Params, PaymentSubmitAdditionalDetailsResponse>(dispatchers) {
    override val name: String = "PaymentSubmitAdditionalDetailsUseCase"

    /**
     * The when covers only Success and Error. The Error branch is returned as is, without
     * remapping, so its exception reaches the caller untouched.
     */
    override suspend fun process(params: Params): Result<PaymentSubmitAdditionalDetailsResponse> =
        when (
            val result = paymentsDataProvider.paymentSubmitAdditionalDetails(
                params.publicationCode,
                buildDataPaymentSubmitAdditionalDetailsRequest(
                    params.paymentSubmitAdditionalDetailsRequest,
                ),
            )
        ) {
            is Result.Success -> DataPaymentSubmitAdditionalDetailsResponseToPaymentSubmitAdditionalDetailsResponseMapper()
                .map(result.data)
                .toSuccessOrUnavailableResult()
            is Result.Error -> result
        }

    /**
     * The data request is built from adyenAdditionalDetails alone.
     */
    private fun buildDataPaymentSubmitAdditionalDetailsRequest(
        paymentSubmitAdditionalDetailsRequest: PaymentSubmitAdditionalDetailsRequest,
    ) = DataPaymentSubmitAdditionalDetailsRequest(
        paymentSubmitAdditionalDetailsRequest.adyenAdditionalDetails,
    )

    /**
     * publicationCode is handed to the provider as a separate argument, not placed inside the
     * request built from paymentSubmitAdditionalDetailsRequest.
     */
    data class Params(
        val publicationCode: String,
        val paymentSubmitAdditionalDetailsRequest: PaymentSubmitAdditionalDetailsRequest,
    )
}
