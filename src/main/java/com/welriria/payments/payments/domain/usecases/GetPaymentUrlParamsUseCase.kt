package com.welriria.payments.payments.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrUnavailableResult
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.payments.payments.data.PaymentsDataProvider
import com.welriria.payments.payments.data.entities.DataPaymentUrlParamsRequest
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentUrlParams
import com.welriria.payments.payments.domain.entities.PaymentUrlParamsRequest
import com.welriria.payments.payments.domain.mappers.DataPaymentAmountTypeToPaymentAmountTypeMapper
import com.welriria.payments.payments.domain.mappers.DataPaymentUrlParamsToPaymentUrlParamsMapper

/**
 * The GetPaymentUrlParamsUseCase is used to get the URL param payment request.
 *
 */
public class GetPaymentUrlParamsUseCase(
    private val paymentsDataProvider: PaymentsDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<PaymentUrlParamsRequest, PaymentUrlParams>(dispatchers) {

    /**
     * This name does not match the class name.
     */
    override val name: String = "GetPaymentRequestParamsUseCase"

    /**
     * Gets the information how to handle the payment request of this booking.
     *
     * @param params The parameters required for the payment process.
     * @return A Result containing the response data if successful, or an Error if an exception occurs.
     */
    override suspend fun process(params: PaymentUrlParamsRequest): Result<PaymentUrlParams> {
        val mapper = DataPaymentAmountTypeToPaymentAmountTypeMapper()
        // Amount types that have no matching data option return InvalidArgumentsException before
        // any request is sent.
        val paymentOption: String = mapper.reverseMap(params.paymentAmount.type)
            ?: return Result.Error(exception = InvalidArgumentsException())

        // The option string is resolved first because the request builder needs it and the method
        // must stop early when it is missing.
        val dataPaymentRequestParamsRequest = buildDataPaymentUrlParamsRequest(paymentOption, params)
        return paymentsDataProvider
            .getPaymentUrlParams(params.publicationCode, dataPaymentRequestParamsRequest)
            .let { result ->
                when (result) {
                    is Result.Success -> {
                        val response = DataPaymentUrlParamsToPaymentUrlParamsMapper().map(result.data)
                        // The mapped result is wrapped by toSuccessOrUnavailableResult; an Error
                        // from the provider passes through unchanged.
                        response.toSuccessOrUnavailableResult()
                    }

                    is Result.Error -> result
                }
            }
    }

    /**
     * Builds the data payment URL params request based on the input parameters.
     *
     * @param paymentOption The payment option.
     * @param urlParamsRequest The URL params request.
     * @return The data payment URL params request.
     */
    private fun buildDataPaymentUrlParamsRequest(
        paymentOption: String,
        urlParamsRequest: PaymentUrlParamsRequest,
    ): DataPaymentUrlParamsRequest {
        // At most one of full and partial is non-zero, and only for the FULL and PARTIAL types.
        // Any other type sends 0.0 in both, so a FULL of 120.0 gives full = 120.0 and partial =
        // 0.0.
        val full = if (urlParamsRequest.paymentAmount.type == PaymentAmountType.FULL) {
            urlParamsRequest.paymentAmount.paymentMoney.amount
        } else {
            0.0
        }
        val partial = if (urlParamsRequest.paymentAmount.type == PaymentAmountType.PARTIAL) {
            urlParamsRequest.paymentAmount.paymentMoney.amount
        } else {
            0.0
        }

        // alreadyPaid is always sent as 0.0 from this use case.
        return DataPaymentUrlParamsRequest(
            bookingNumber = urlParamsRequest.bookingNumber,
            homeUrl = urlParamsRequest.homeUrl,
            exceptionUrl = urlParamsRequest.exceptionUrl,
            declineUrl = urlParamsRequest.declineUrl,
            catalogUrl = urlParamsRequest.catalogUrl,
            cancelUrl = urlParamsRequest.cancelUrl,
            acceptUrl = urlParamsRequest.acceptUrl,
            logoUrl = urlParamsRequest.logoUrl,
            templateUrl = urlParamsRequest.templateUrl,
            fullPaymentAmount = full,
            downPaymentAmount = partial,
            alreadyPaid = 0.0,
            paymentMethodBrand = urlParamsRequest.paymentMethodBrand,
            paymentOption = paymentOption,
        )
    }
}
