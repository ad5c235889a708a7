/*
 * Fetches and submits payment data for a booking by calling PaymentsApiManager and turning its
 * replies into data-layer entities wrapped in Result. Each public suspend method follows the same
 * path: it resolves the contact domain from the publication code, maps the data request to its API
 * form where there is one, calls the API and catches anything thrown. It then maps a successful
 * reply into data entities, and finally passes any error through DataProviderExceptionFactory. The
 * API manager, the catalog configurations and the exception factory are fields shared by all four
 * calls, and the class keeps no per-call state.
 */
package com.welriria.payments.payments.data

import android.content.Context
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.exception.ApiUnexpectedException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.payments.payments.data.datasource.api.PaymentsApiManager
import com.welriria.payments.payments.data.datasource.api.responses.InitiatePaymentApiResponse
import com.welriria.payments.payments.data.datasource.api.responses.PaymentMethodsApiResponse
import com.welriria.payments.payments.data.datasource.api.responses.PaymentSubmitAdditionalDetailsApiResponse
import com.welriria.payments.payments.data.datasource.api.responses.PaymentUrlParamsApiResponse
import com.welriria.payments.payments.data.entities.DataInitiatePaymentRequest
import com.welriria.payments.payments.data.entities.DataInitiatePaymentResponse
import com.welriria.payments.payments.data.entities.DataPaymentMethod
import com.welriria.payments.payments.data.entities.DataPaymentProvider
import com.welriria.payments.payments.data.entities.DataPaymentSubmitAdditionalDetailsRequest
import com.welriria.payments.payments.data.entities.DataPaymentSubmitAdditionalDetailsResponse
import com.welriria.payments.payments.data.entities.DataPaymentUrlParams
import com.welriria.payments.payments.data.entities.DataPaymentUrlParamsRequest
import com.welriria.payments.payments.data.mappers.ApiInitiatePaymentToDataInitiatePaymentResponseMapper
import com.welriria.payments.payments.data.mappers.ApiPaymentAdditionalDetailsToDataPaymentSubmitAdditionalDetailsResponseMapper
import com.welriria.payments.payments.data.mappers.ApiPaymentMethodToDataPaymentMethodMapper
import com.welriria.payments.payments.data.mappers.ApiPaymentProviderToDataPaymentProviderMapper
import com.welriria.payments.payments.data.mappers.ApiPaymentUrlParamsToDataPaymentUrlParamsMapper
import com.welriria.payments.payments.data.mappers.DataInitiatePaymentRequestToApiInitiatePaymentRequestMapper
import com.welriria.payments.payments.data.mappers.DataPaymentSubmitAdditionalDetailsRequestToApiPaymentSubmitAdditionalDetailsRequestMapper
import com.welriria.payments.payments.data.mappers.DataPaymentUrlParamsRequestToApiPaymentUrlParamsRequestMapper

/**
 * apiParams and userCatalog used below are not declared in this class, so they come from
 * DataProvider, which is constructed here with a new UserCatalog for the same context.
 */
class PaymentsDataProvider(context: Context) : DataProvider(
    context,
    UserCatalog(context)
) {

    /**
     * Built once per provider, and the same apiParams are given both to ApiConfig.getInstance and
     * to the manager itself.
     */
    private val api = PaymentsApiManager(
        context,
        ApiConfig.getInstance(context, apiParams),
        apiParams,
        userCatalog
    )
    /**
     * Refers to the DataProviderExceptionFactory object rather than a new instance, so every
     * method converts errors through the same factory.
     */
    private val dataProviderExceptionFactory = DataProviderExceptionFactory
    /**
     * Supplies the contact domain that every API call in this class is addressed with.
     */
    private val catalogConfigurations = CatalogConfigurations(context)

    /**
     * Returns the provider and its payment methods as one pair, both read from the nested data
     * field of the API reply.
     */
    suspend fun getPaymentMethods(
        publicationCode: String, bookingNumber: Long
    ): Result<Pair<DataPaymentProvider, List<DataPaymentMethod>>> {
        // Runs before the try, so if no contact domain is configured, the NullPointerException
        // from getContactDomain reaches the caller instead of becoming Result.Error.
        val contactDomain = getContactDomain(publicationCode)
        // A fresh instance is made on each call and is the only argument handed to toResult.
        val unavailableException = UnavailableException()
        val response: Result<PaymentMethodsApiResponse> = try {
            api.getPaymentMethods(contactDomain, bookingNumber).toResult(unavailableException)
        } catch (e: Exception) {
            // Any Exception subclass is kept as it is, so the factory in the last step receives
            // the original exception.
            Result.Error(e)
        } catch (e: Throwable) {
            // Non-Exception throwables are reported as unexpected
            Result.Error(UnexpectedException())
        }
        // This first stage converts only a success, and an error passes through untouched so that
        // it is wrapped once, in the second stage.
        val mapped = when (response) {
            is Result.Success -> {
                val data = response.data
                val dataPaymentMethodList = ApiPaymentMethodToDataPaymentMethodMapper()
                    .map(data.data.paymentMethods)
                val dataPaymentProvider = ApiPaymentProviderToDataPaymentProviderMapper()
                    .map(data.data.paymentProvider)
                Result.Success(Pair(dataPaymentProvider, dataPaymentMethodList))
            }
            is Result.Error -> response
        }
        // Every error goes through dataProviderExceptionFactory.create, whether it was thrown,
        // produced by toResult, or set in the first stage. Successes are returned unchanged.
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(dataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Maps the request to its API form before calling, and returns the URL parameters for the
     * payment page of the given publication.
     */
    suspend fun getPaymentUrlParams(
        publicationCode: String,
        request: DataPaymentUrlParamsRequest,
    ): Result<DataPaymentUrlParams> {
        val contactDomain = getContactDomain(publicationCode)
        val apiRequest = DataPaymentUrlParamsRequestToApiPaymentUrlParamsRequestMapper().map(request)
        val unavailableException = UnavailableException()
        val response: Result<PaymentUrlParamsApiResponse> = try {
            api.getPaymentUrlParams(contactDomain, apiRequest).toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (e: Throwable) {
            Result.Error(UnexpectedException())
        }
        val mapped = when (response) {
            is Result.Success -> {
                val data = response.data
                // A reply without a payment provider is treated as a failure and becomes
                // ApiUnexpectedException, which the last step passes through the factory like any
                // other error. For example, a reply whose paymentUrlParams has paymentProvider
                // null yields Result.Error, never a Success with a missing provider.
                if (data.paymentUrlParams.paymentProvider == null) {
                    Result.Error(
                        ApiUnexpectedException()
                    )
                } else {
                    Result.Success(
                        ApiPaymentUrlParamsToDataPaymentUrlParamsMapper()
                            .map(data.paymentUrlParams)
                    )
                }
            }
            is Result.Error -> response
        }
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(dataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Follows the same flow as getPaymentUrlParams but with no extra check, so any successful
     * reply is mapped from its nested data field.
     */
    suspend fun initiatePayment(
        publicationCode: String,
        request: DataInitiatePaymentRequest
    ): Result<DataInitiatePaymentResponse> {
        val contactDomain = getContactDomain(publicationCode)
        val apiRequest = DataInitiatePaymentRequestToApiInitiatePaymentRequestMapper().map(request)
        val unavailableException = UnavailableException()
        val response: Result<InitiatePaymentApiResponse> = try {
            api.initiatePayment(contactDomain, apiRequest).toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (e: Throwable) {
            Result.Error(UnexpectedException())
        }
        val mapped = when (response) {
            is Result.Success -> Result.Success(
                ApiInitiatePaymentToDataInitiatePaymentResponseMapper()
                    .map(response.data.data)
            )
            is Result.Error -> response
        }
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(dataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Apart from the request and response types, this follows initiatePayment step for step,
     * including mapping from the nested data field of the reply.
     */
    suspend fun paymentSubmitAdditionalDetails(
        publicationCode: String,
        request: DataPaymentSubmitAdditionalDetailsRequest
    ): Result<DataPaymentSubmitAdditionalDetailsResponse> {
        val contactDomain = getContactDomain(publicationCode)
        val apiRequest = DataPaymentSubmitAdditionalDetailsRequestToApiPaymentSubmitAdditionalDetailsRequestMapper().map(request)
        val unavailableException = UnavailableException()
        val response: Result<PaymentSubmitAdditionalDetailsApiResponse> = try {
            api.paymentSubmitAdditionalDetails(contactDomain, apiRequest).toResult(unavailableException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (e: Throwable) {
            Result.Error(UnexpectedException())
        }
        val mapped = when (response) {
            is Result.Success -> Result.Success(
                ApiPaymentAdditionalDetailsToDataPaymentSubmitAdditionalDetailsResponseMapper()
                    .map(response.data.data)
            )
            is Result.Error -> response
        }
        return when (mapped) {
            is Result.Success -> mapped
            is Result.Error -> Result.Error(dataProviderExceptionFactory.create(mapped.exception))
        }
    }

    /**
     * Precondition: the publication code must have a contact domain in CatalogConfigurations,
     * because a null result fails the non-null assertion with NullPointerException.
     */
    private fun getContactDomain(publicationCode: String): String {
        return catalogConfigurations.getContactDomain(publicationCode)!!
    }
}
