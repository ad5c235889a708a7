/*
 * Calls the ticketing endpoints of the mobile backend for events, event details, basket changes,
 * payments and booked tickets. Each public suspend method builds its inputs, then hands the
 * inherited executeAuthenticatedSuspended a lambda. That lambda gets a username and password and
 * calls one method of the private Retrofit interface. The results are typed as the parsed response
 * body rather than the Retrofit Response. Every request sends the same four headers, built from
 * apiParams, and the publication code as the first path segment.
 */
package com.alsavex.myportal.modules.ticketing.data.datasource.api

import android.content.Context

import com.google.gson.Gson
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.ticketing.data.datasource.api.requests.ApiModifyTicketingBasketRequest
import com.alsavex.myportal.modules.ticketing.data.datasource.api.requests.ApiPaymentRequest
import com.alsavex.myportal.modules.ticketing.data.datasource.api.responses.BasketApiResponse
import com.alsavex.myportal.modules.ticketing.data.datasource.api.responses.EventDetailsApiResponse
import com.alsavex.myportal.modules.ticketing.data.datasource.api.responses.EventsListApiResponse
import com.alsavex.myportal.modules.ticketing.data.datasource.api.responses.PaymentApiResponse
import com.alsavex.myportal.modules.ticketing.data.datasource.api.responses.TicketsApiResponse
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The context, apiConfig, apiParams and userCatalog are passed on to ApiManager, and the methods
 * below read context and apiParams from there.
 */
class TicketingApiManager(context: Context, apiConfig: ApiConfig, apiParams: ApiParams, userCatalog: UserCatalog):
        ApiManager(context, apiConfig, apiParams, userCatalog) {

    /**
     * This is an instance property, not a const, and it is read only by formatDate. The pattern
     * gives a four-digit year with the month and day padded to two digits.
     */
    private val DATE_FORMAT = "yyyy-MM-dd"

    /**
     * The shared LoginTokenProvider instance for this context, passed to every
     * executeAuthenticatedSuspended call so the helper can supply the credentials for the
     * Authorization header.
     */
    private val loginTokenProvider: LoginTokenProvider = LoginTokenProvider.getInstance(context)

    /**
     * Created once per manager by the inherited getApiMobileBackend, so every call below goes
     * through the same Retrofit proxy.
     */
    private val apiMobileBackendEndpoints: EventsMobileBackendApiRest = getApiMobileBackend(
            EventsMobileBackendApiRest::class.java)

    /**
     * Retrofit turns each annotated suspend method into an HTTP request relative to the base URL
     * of the Retrofit instance behind getApiMobileBackend. Each method returns the raw Response so
     * the caller can inspect the status before using the body.
     */
    private interface EventsMobileBackendApiRest {

        // The accommodation id and the two already-formatted dates go in the query string, not the
        // path.
        @GET("{publicationCode}/ticketing/events")
        suspend fun getEvents(
                @Path("publicationCode") publicationCode: String,
                @Header("Accept") acceptHeader: String,
                @Header("Authorization") authorizationHeader: String,
                @Header("AppIdentifier") appIdentifierHeader: String,
                @Header("AppVersion") appVersionHeader: String,
                @Query("accoId") accommodationId: Long,
                @Query("startDate") startDate: String,
                @Query("endDate") endDate: String
        ): Response<EventsListApiResponse>

        // The event id is a second path segment after the publication code.
        @GET("{publicationCode}/ticketing/events/{eventId}")
        suspend fun getEventDetails(@Path("publicationCode") publicationCode: String,
                             @Path("eventId") eventId: String,
                             @Header("Accept") acceptHeader: String,
                             @Header("Authorization") authorizationHeader: String,
                             @Header("AppIdentifier") appIdentifierHeader: String,
                             @Header("AppVersion") appVersionHeader: String
        ): Response<EventDetailsApiResponse>

        // PUT with a JSON body that the public modifyBasket serializes beforehand.
        @PUT("{publicationCode}/ticketing/basket")
        suspend fun modifyBasket(
                @Path("publicationCode") publicationCode: String,
                @Header("Accept") acceptHeader: String,
                @Header("Authorization") authorizationHeader: String,
                @Header("AppIdentifier") appIdentifierHeader: String,
                @Header("AppVersion") appVersionHeader: String,
                @Body modifyRequest: RequestBody
        ): Response<BasketApiResponse>

        // POST with a pre-serialized JSON payment body.
        @POST("{publicationCode}/ticketing/payment")
        suspend fun createPayment(
                @Path("publicationCode") publicationCode: String,
                @Header("Accept") acceptHeader: String,
                @Header("Authorization") authorizationHeader: String,
                @Header("AppIdentifier") appIdentifierHeader: String,
                @Header("AppVersion") appVersionHeader: String,
                @Body paymentRequest: RequestBody
        ): Response<PaymentApiResponse>

        // Tickets are looked up by email as a query parameter, not by the authenticated account
        // alone.
        @GET("{publicationCode}/ticketing/tickets")
        suspend fun getBookedTickets(
                @Path("publicationCode") publicationCode: String,
                @Header("Accept") acceptHeader: String,
                @Header("Authorization") authorizationHeader: String,
                @Header("AppIdentifier") appIdentifierHeader: String,
                @Header("AppVersion") appVersionHeader: String,
                @Query("email") email: String
        ): Response<TicketsApiResponse>
    }

    @Throws(ApiException::class)
    suspend fun getEvents(accommodationId: Long, publicationCode: String, startDate: Date, endDate: Date): EventsListApiResponse {
        // The lambda receives the username and password and builds the Authorization header from
        // them on each call, so any change in credentials is picked up per request.
        return executeAuthenticatedSuspended(loginTokenProvider) { username: String, password: String ->
            apiMobileBackendEndpoints.getEvents(
                    publicationCode,
                    apiParams.headerAccept,
                    apiParams.getHeaderAuthorization(username, password),
                    apiParams.headerAppIdentifier,
                    apiParams.getHeaderAppVersion(context),
                    accommodationId,
                    formatDate(startDate),
                    formatDate(endDate)
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun getEventDetails(eventId: String, publicationCode: String): EventDetailsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) { username: String, password: String ->
            apiMobileBackendEndpoints.getEventDetails(
                    publicationCode,
                    eventId,
                    apiParams.headerAccept,
                    apiParams.getHeaderAuthorization(username, password),
                    apiParams.headerAppIdentifier,
                    apiParams.getHeaderAppVersion(context)
            )
        }
    }

    /**
     * Serialization happens outside the lambda, so the JSON is built once per call to this method
     * however many times the lambda runs.
     */
    @Throws(ApiException::class)
    suspend fun modifyBasket(publicationCode: String, request: ApiModifyTicketingBasketRequest): BasketApiResponse {
        // A new Gson with default settings is used, so fields are named as declared in
        // ApiModifyTicketingBasketRequest and null fields are left out.
        val requestBodyJson = Gson().toJson(request)
        // The constant type string is valid, so toMediaTypeOrNull yields a non-null
        // application/json media type for the body.
        val requestBody = requestBodyJson.toRequestBody("application/json".toMediaTypeOrNull())
        return executeAuthenticatedSuspended(loginTokenProvider) { username: String, password: String ->
            apiMobileBackendEndpoints.modifyBasket(
                    publicationCode,
                    apiParams.headerAccept,
                    apiParams.getHeaderAuthorization(username, password),
                    apiParams.headerAppIdentifier,
                    apiParams.getHeaderAppVersion(context),
                    requestBody
            )
        }
    }

    /**
     * Follows the same steps as modifyBasket: a single Gson serialization before the authenticated
     * call, then a POST of that body.
     */
    @Throws(ApiException::class)
    suspend fun createPayment(publicationCode: String, request: ApiPaymentRequest): PaymentApiResponse {
        val requestBodyJson = Gson().toJson(request)
        val requestBody = requestBodyJson.toRequestBody("application/json".toMediaTypeOrNull())
        return executeAuthenticatedSuspended(loginTokenProvider) { username: String, password: String ->
            apiMobileBackendEndpoints.createPayment(
                    publicationCode,
                    apiParams.headerAccept,
                    apiParams.getHeaderAuthorization(username, password),
                    apiParams.headerAppIdentifier,
                    apiParams.getHeaderAppVersion(context),
                    requestBody
            )
        }
    }

    /**
     * Unlike the other methods, this one passes the caller's email to the backend as the lookup
     * key.
     */
    @Throws(ApiException::class)
    suspend fun getBookedTickets(publicationCode: String, email: String): TicketsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) { username: String, password: String ->
            apiMobileBackendEndpoints.getBookedTickets(
                    publicationCode,
                    apiParams.headerAccept,
                    apiParams.getHeaderAuthorization(username, password),
                    apiParams.headerAppIdentifier,
                    apiParams.getHeaderAppVersion(context),
                    email
            )
        }
    }

    /**
     * A new SimpleDateFormat is created on every call instead of one kept in a field, because
     * instances of that class must not be shared across threads. No locale or time zone is set, so
     * the device defaults decide both. A Date near midnight can therefore format as a different
     * day than the backend expects.
     */
    private fun formatDate(date: Date): String {
        return SimpleDateFormat(DATE_FORMAT).format(date)
    }
}
