/*
 * Wraps the four payment endpoints of the mobile backend in suspend calls that each return a
 * parsed response. The three POST operations first serialize their request object to a JSON body
 * with Gson. Every call then goes through the inherited executeAuthenticatedSuspended with the
 * shared loginTokenProvider. That helper supplies an authorization type and token, from which the
 * Authorization header is built alongside the Accept, AppIdentifier and AppVersion headers taken
 * from apiParams. The private Retrofit interface maps each call to a relative path under the base
 * URL.
 */
package com.welriria.payments.payments.data.datasource.api

import android.content.Context

import com.google.gson.Gson
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.payments.payments.data.datasource.api.entities.ApiInitiatePaymentRequest
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentSubmitAdditionalDetailsRequest
import com.welriria.payments.payments.data.datasource.api.entities.ApiPaymentUrlParamsRequest
import com.welriria.payments.payments.data.datasource.api.responses.InitiatePaymentApiResponse
import com.welriria.payments.payments.data.datasource.api.responses.PaymentMethodsApiResponse
import com.welriria.payments.payments.data.datasource.api.responses.PaymentSubmitAdditionalDetailsApiResponse
import com.welriria.payments.payments.data.datasource.api.responses.PaymentUrlParamsApiResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

class PaymentsApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog) {

    /**
     * Endpoint proxy for the nested interface, obtained from the base class; every public method
     * below calls through this one instance.
     */
    private val apiMBEEndpoints = getApiMobileBackend(PaymentsMBEApiRest::class.java)

    /**
     * Token source handed to each authenticated call, so all four methods draw their credentials
     * from the same provider.
     */
    private val loginTokenProvider = LoginTokenProvider.getInstance(context)

    @Throws(ApiException::class)
    suspend fun getPaymentMethods(contactDomain: String, bookingNumber: Long): PaymentMethodsApiResponse {
        // The lambda returns a Retrofit Response while this method returns the bare response type,
        // so executeAuthenticatedSuspended does that conversion. Each header value is forced with
        // !!, so a null header from apiParams throws NullPointerException before any request is
        // sent.
        return executeAuthenticatedSuspended(loginTokenProvider) { authorizationType, token ->
            apiMBEEndpoints.getPaymentMethods(
                contactDomain,
                bookingNumber,
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(authorizationType, token)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun getPaymentUrlParams(contactDomain: String, request: ApiPaymentUrlParamsRequest): PaymentUrlParamsApiResponse {
        // The body is serialized once, outside the authenticated lambda, so the lambda only has to
        // add the headers that depend on the token. Gson leaves out null fields by default, so
        // unset request properties are absent from the JSON.
        val gson = Gson()
        val requestString = gson.toJson(request)
        // Marks the body as JSON; toMediaTypeOrNull returns null only for a string it cannot
        // parse, which this fixed literal is not.
        val body = requestString.toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) { authorizationType, token ->
            apiMBEEndpoints.getPaymentMethodParams(
                contactDomain,
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(authorizationType, token)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                body
            )
        }
    }

    /**
     * Builds its body the same way as getPaymentUrlParams and posts it to initiatePayment under
     * the caller's contactDomain.
     */
    @Throws(ApiException::class)
    suspend fun initiatePayment(
        contactDomain: String,
        request: ApiInitiatePaymentRequest): InitiatePaymentApiResponse {

        val gson = Gson()
        val requestString = gson.toJson(request)
        val body = requestString.toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) { authorizationType, token ->
            apiMBEEndpoints.initiatePayment(
                contactDomain,
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(authorizationType, token)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                body
            )
        }
    }

    /**
     * Posts the serialized additional-details request to submitAdditionalDetails, which follows
     * the same JSON-body and header path as the other POST calls.
     */
    @Throws(ApiException::class)
    suspend fun paymentSubmitAdditionalDetails(
        contactDomain: String,
        request: ApiPaymentSubmitAdditionalDetailsRequest
    ): PaymentSubmitAdditionalDetailsApiResponse {

        val gson = Gson()
        val requestString = gson.toJson(request)
        val body = requestString.toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) { authorizationType, token ->
            apiMBEEndpoints.submitAdditionalDetails(
                contactDomain,
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(authorizationType, token)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                body
            )
        }
    }

    /**
     * The paths are relative, so they resolve against the base URL configured in the mobile
     * backend Retrofit instance that getApiMobileBackend builds.
     */
    private interface PaymentsMBEApiRest {

        /**
         * With contactDomain "abc" and bookingNumber 42, the path becomes abc/payments/methods/42.
         * Retrofit URL-encodes path values by default, so a slash inside contactDomain is sent as
         * %2F rather than adding a path segment.
         */
        @GET("{contactDomain}/payments/methods/{bookingNumber}")
        suspend fun getPaymentMethods(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
        ): Response<PaymentMethodsApiResponse>

        /**
         * Despite the get prefix in its name, this is a POST that carries the URL-parameters
         * request as its JSON body.
         */
        @POST("{contactDomain}/payments/parameters")
        suspend fun getPaymentMethodParams(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Body body: RequestBody
        ): Response<PaymentUrlParamsApiResponse>

        /**
         * Returns a Response so the caller's helper can inspect the status before reading the
         * body.
         */
        @POST("{contactDomain}/payments/initiatePayment")
        suspend fun initiatePayment(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Body body: RequestBody
        ): Response<InitiatePaymentApiResponse>

        /**
         * It has the same header set as the other POST endpoints; only the path and the response
         * type differ.
         */
        @POST("{contactDomain}/payments/submitAdditionalDetails")
        suspend fun submitAdditionalDetails(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Body body: RequestBody
        ): Response<PaymentSubmitAdditionalDetailsApiResponse>

    }

}
