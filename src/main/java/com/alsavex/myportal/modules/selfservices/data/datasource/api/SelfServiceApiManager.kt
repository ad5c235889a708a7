/*
 * Wraps two Retrofit interfaces for the mobile backend: one for self-service booking updates and
 * one for checkout booking drafts. Each public suspend method passes a lambda to the inherited
 * executeAuthenticatedSuspended along with the shared login token provider. The lambda receives a
 * token type and access token and calls the matching endpoint. That call sends four headers from
 * apiParams and a contact domain path segment worked out from the current publication code. Only
 * the ancillary update sends a body, which it builds as JSON with Gson before the authenticated
 * call.
 */
package com.alsavex.myportal.modules.selfservices.data.datasource.api

import android.content.Context
import com.google.gson.Gson
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.selfservices.data.datasource.api.entities.ApiSetAncillaryRequest
import com.alsavex.myportal.modules.selfservices.data.datasource.api.responses.BookingDraftApiResponse
import com.alsavex.myportal.modules.selfservices.data.datasource.api.responses.BookingDraftDiffApiResponse
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.CustomTimeout
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.SuccessApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

/**
 * The constructor hands all four dependencies to ApiManager, and the methods below read context,
 * apiParams and userCatalog through that base class.
 */
class SelfServiceApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog) {

    /**
     * The provider comes from the getInstance factory and is passed to every authenticated call in
     * this class.
     */
    private val loginTokenProvider: LoginTokenProvider = LoginTokenProvider.getInstance(context)

    /**
     * Only the contactDomain getter reads this, to map a publication code to a path segment.
     */
    private val catalogConfigurations: CatalogConfigurations = CatalogConfigurations(context)

    /**
     * The Retrofit proxy for the self-service endpoints comes from the base class's
     * getApiMobileBackend and is built once, when the object is constructed.
     */
    private val apiMobileBackendSelfServiceEndpoints: SelfServiceApiRest =
        getApiMobileBackend(SelfServiceApiRest::class.java)

    /**
     * A second proxy, built the same way for the checkout endpoints, is used by the five checkout
     * methods.
     */
    private val apiMobileBackendCheckoutEndpoints: CheckoutApiRest =
        getApiMobileBackend(CheckoutApiRest::class.java)

    // region SelfServices
    @Throws(ApiException::class)
    suspend fun updateBookingByBookingDraft(bookingNumber: Long): SuccessApiResponse {
        // Each !! throws NullPointerException if apiParams returns null for that header.
        // contactDomain is read inside the lambda, so its !! can also fail there.
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, accessToken ->
            apiMobileBackendSelfServiceEndpoints.updateBookingByBookingDraft(
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, accessToken)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                contactDomain,
                bookingNumber
            )
        }
    }
    // endregion

    // region Checkout
    @Throws(ApiException::class)
    suspend fun getBookingDraft(bookingNumber: Long): BookingDraftApiResponse {
        // Sends a POST, not a GET, to {contactDomain}/checkout/booking/{bookingNumber}. With
        // domain d and booking 4711, the path is d/checkout/booking/4711.
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, accessToken ->
            apiMobileBackendCheckoutEndpoints.getBookingDraft(
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, accessToken)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                contactDomain,
                bookingNumber
            )
        }
    }

    /**
     * Uses the same path as getBookingDraft with /renew appended and the same
     * BookingDraftApiResponse type.
     */
    @Throws(ApiException::class)
    suspend fun renewBookingDraft(bookingNumber: Long): BookingDraftApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, accessToken ->
            apiMobileBackendCheckoutEndpoints.renewBookingDraft(
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, accessToken)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                contactDomain,
                bookingNumber
            )
        }
    }

    /**
     * This is the only checkout call here that uses GET, and its reply is parsed as
     * BookingDraftDiffApiResponse.
     */
    @Throws(ApiException::class)
    suspend fun getBookingDraftDiff(bookingNumber: Long): BookingDraftDiffApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, accessToken ->
            apiMobileBackendCheckoutEndpoints.getBookingDraftDiff(
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, accessToken)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                contactDomain,
                bookingNumber
            )
        }
    }

    /**
     * The draft is addressed by its String draft id rather than by booking number, so the caller
     * must already hold a draft, for example from getBookingDraft.
     */
    @Throws(ApiException::class)
    suspend fun setBookingDraftAncillary(
        bookingDraftId: String,
        setAncillaryRequest: ApiSetAncillaryRequest
    ): BookingDraftApiResponse {
        // A new Gson instance serializes the request on each call. The body is built before
        // executeAuthenticatedSuspended, so the lambda only refers to the finished RequestBody.
        val jsonString = Gson().toJson(setAncillaryRequest)
        // "application/json" is a valid media type, so toMediaTypeOrNull yields a non-null type
        // here.
        val requestBody = jsonString!!.toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, accessToken ->
            apiMobileBackendCheckoutEndpoints.setBookingDraftAncillary(
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, accessToken)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                contactDomain,
                bookingDraftId,
                requestBody
            )
        }
    }

    /**
     * Targets the same path as getBookingDraft but with DELETE, and the reply is parsed as a plain
     * SuccessApiResponse.
     */
    @Throws(ApiException::class)
    suspend fun deleteBookingDraft(bookingNumber: Long): SuccessApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, accessToken ->
            apiMobileBackendCheckoutEndpoints.deleteBookingDraft(
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, accessToken)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                contactDomain,
                bookingNumber
            )
        }
    }
    // endregion

    private val contactDomain: String
        get() {
            // The getter runs on every access, so each request uses the publication code current
            // at that moment. A null from getContactDomain throws NullPointerException at the !!.
            return catalogConfigurations.getContactDomain(userCatalog.currentPublicationCode)!!
        }

    /**
     * Has a single PATCH endpoint, and it is the only one in this file that carries a
     * CustomTimeout, of 60000 ms (60 seconds).
     */
    interface SelfServiceApiRest {
        @CustomTimeout(duration = 60000, unit = TimeUnit.MILLISECONDS)
        @PATCH("{contactDomain}/selfservice/bookings/{bookingNumber}")
        suspend fun updateBookingByBookingDraft(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long
        ): Response<SuccessApiResponse>
    }

    /**
     * Each method returns a Retrofit Response wrapper, so a non-2xx status comes back as a value
     * rather than as an HttpException.
     */
    interface CheckoutApiRest {
        /**
         * The path template matches deleteBookingDraft. The two differ only by HTTP method.
         */
        @POST("{contactDomain}/checkout/booking/{bookingNumber}")
        suspend fun getBookingDraft(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long
        ): Response<BookingDraftApiResponse>

        /**
         * The bookingNumber placeholder is filled from the Long argument, so 4711 becomes the
         * segment 4711 before /renew.
         */
        @POST("{contactDomain}/checkout/booking/{bookingNumber}/renew")
        suspend fun renewBookingDraft(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long
        ): Response<BookingDraftApiResponse>

        /**
         * The diff is read with GET and needs no body.
         */
        @GET("{contactDomain}/checkout/booking/{bookingNumber}/diff")
        suspend fun getBookingDraftDiff(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long
        ): Response<BookingDraftDiffApiResponse>

        /**
         * The path uses checkout/{bookingDraftId}/services and no booking segment. The body is the
         * prebuilt JSON RequestBody, sent as given without a converter.
         */
        @PATCH("{contactDomain}/checkout/{bookingDraftId}/services")
        suspend fun setBookingDraftAncillary(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String,
            @Path("bookingDraftId") bookingDraftId: String,
            @Body body: RequestBody
        ): Response<BookingDraftApiResponse>

        /**
         * The success reply type is SuccessApiResponse instead of a draft.
         */
        @DELETE("{contactDomain}/checkout/booking/{bookingNumber}")
        suspend fun deleteBookingDraft(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long
        ): Response<SuccessApiResponse>
    }
}
