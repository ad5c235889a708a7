package com.welriria.payments.payments.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrUnexpectedResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.payments.configurations.AdyenPaymentMethodsConfigurations
import com.welriria.payments.configurations.PaymentsConfigurations
import com.welriria.payments.payments.data.PaymentsDataProvider
import com.welriria.payments.payments.domain.entities.PaymentAmountType
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.welriria.payments.payments.domain.entities.PaymentProvider
import com.welriria.payments.payments.domain.mappers.DataPaymentMethodToPaymentMethodMapper
import com.welriria.payments.payments.domain.mappers.DataPaymentProviderToPaymentProviderMapper

/**
 * The GetPaymentMethodsUseCase is used to get the payment methods for the booking.
 *
 */
public class GetPaymentMethodsUseCase(
    private val paymentsDataProvider: PaymentsDataProvider,
    private val paymentsConfigurations: PaymentsConfigurations,
    dispatchers: DispatcherProvider,
) : UseCase<GetPaymentMethodsUseCase.Params, GetPaymentMethodsUseCase.Response>(dispatchers) {

    override val name: String = "GetPaymentMethodsUseCase"

    /**
     * Gets the payment methods for the booking.
     *
     * @param params The parameters required for the payment method processing.
     * @return A Result containing the response data if successful, or an Error if an exception occurs.
     */
    override suspend fun process(params: Params): Result<Response> = paymentsDataProvider
        .getPaymentMethods(
            publicationCode = params.publicationCode,
            bookingNumber = params.bookingNumber,
        ).let { result ->
            when (result) {
                is Result.Success -> {
                    // Element zero of the pair from the data provider is the provider and element
                    // one is the method list, so the order of these two lookups does not matter.
                    val paymentMethods = DataPaymentMethodToPaymentMethodMapper().map(result.data.second)
                    val paymentProvider = DataPaymentProviderToPaymentProviderMapper().map(result.data.first)
                    // The `!!` throws when the mapped method list is null; that exception is not
                    // turned into Result.Error here.
                    val response = Response(
                        paymentProvider = paymentProvider,
                        paymentMethods = paymentMethods!!
                    )
                    // The mapped response is wrapped through toSuccessOrUnexpectedResult before
                    // filtering, and an Error from the data provider passes through both steps
                    // unchanged.
                    response.toSuccessOrUnexpectedResult()
                }
                is Result.Error -> result
            }
        }.let { result ->
            when (result) {
                is Result.Success -> filterPaymentMethods(result.data, params.publicationCode)
                is Result.Error -> result
            }
        }

    /**
     * Filters the payment methods based on the payment provider and configurations.
     *
     * @param paymentMethodsResponse The response containing the payment methods and payment provider.
     * @param publicationCode The publication code used to retrieve payment configurations.
     * @return A filtered Result containing the filtered Response data.
     */
    private fun filterPaymentMethods(
        paymentMethodsResponse: Response,
        publicationCode: String,
    ): Result<Response> {
        val paymentProvider = paymentMethodsResponse.paymentProvider
        val paymentMethods = paymentMethodsResponse.paymentMethods
        // Read once per call, so every method in this response is filtered under the same
        // partial-payment setting for the given publication code.
        val paymentsPartialEnabled = paymentsConfigurations.getPaymentsPartialEnabled(publicationCode)

        // Three steps in order: drop methods the provider cannot use, reduce each method's
        // amounts, then drop methods left with no amounts. The last step has to come after the
        // amount filtering, or methods whose only amount was PARTIAL would stay in the list with
        // an empty amount list.
        val filteredPaymentMethods = paymentMethods
            .filter { method ->
                if (paymentProvider == PaymentProvider.ADYEN) { // If the payment provider is Adyen
                    // The supported-method check applies only to Adyen; for any other provider
                    // every method passes this step.
                    val adyenPaymentMethodsConfigurations = AdyenPaymentMethodsConfigurations()
                    adyenPaymentMethodsConfigurations.isSupportedPaymentMethod(method)
                } else {
                    true
                }
            }
            .map { method ->
                val filteredAmounts = method.amounts
                    .filter { amount ->
                        amount.type == PaymentAmountType.PARTIAL ||
                            amount.type == PaymentAmountType.FULL ||
                            amount.type == PaymentAmountType.ALL
                    }
                    .filter { amount ->
                        !(!paymentsPartialEnabled && amount.type == PaymentAmountType.PARTIAL)
                    }

                // Each branch calls its own subtype's copy, since copy is not available on the
                // sealed parent; all other fields stay the same.
                when (method) {
                    is PaymentMethod.Voucher -> method.copy(amounts = filteredAmounts)
                    is PaymentMethod.BankTransfer -> method.copy(amounts = filteredAmounts)
                    is PaymentMethod.Online -> method.copy(amounts = filteredAmounts)
                }
            }.filter { method ->
                method.amounts.isNotEmpty() // Filter out methods with no amounts
            }

        // Always Success at this point, even when no methods remain; the caller then gets an empty
        // list, not an error.
        return Result.Success(
            Response(
                paymentProvider = paymentProvider,
                paymentMethods = filteredPaymentMethods,
            )
        )
    }

    /**
     * Represents the parameters required for the payment process.
     *
     * @param publicationCode The publication code used for the payment process.
     * @param bookingNumber The booking number used for the payment process.
     */
    public data class Params(
        val publicationCode: String,
        val bookingNumber: Long,
    )

    /**
     * Represents the response containing payment methods and payment provider.
     *
     * @param paymentProvider The payment provider used in the payment process.
     * @param paymentMethods The list of payment methods available for the transaction.
     */
    public data class Response(
        val paymentProvider: PaymentProvider,
        val paymentMethods: List<PaymentMethod>,
    )
}
