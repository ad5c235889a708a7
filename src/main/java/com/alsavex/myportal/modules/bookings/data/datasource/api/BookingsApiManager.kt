/*
 * Wraps the mobile-backend booking endpoints for the signed-in user. Each public suspend method
 * prepares its input, then hands a lambda and the login token provider to the inherited
 * executeAuthenticatedSuspended. That lambda calls the matching method of the private Retrofit
 * interface with the token-derived Authorization header and the app headers from apiParams.
 * Request bodies are serialized to JSON with Gson before the authenticated block starts. Most
 * paths are rooted at the contact domain, looked up from the current publication code on every
 * call; the destination, timeline and accommodation calls take a publication code from the caller
 * instead.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiAddBookingRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiBookingCancelRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiBookingPartialCancelRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.requests.ApiUpdateBookingParticipantRequest
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.AccommodationApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.AddBookingApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingCancellationConditionsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingDetailsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingDocumentsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingExcursionsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingParticipantRulesApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingTimelineApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.DestinationInfoApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.UpdateBookingParticipantApiResponse
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.CustomTimeout
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.BasicApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * The four constructor arguments go straight to ApiManager, and the apiParams, context and
 * userCatalog used below are read back from the parent, as are getApiMobileBackend and
 * executeAuthenticatedSuspended.
 */
class BookingsApiManager(
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    context: Context,
    userCatalog: UserCatalog
) : ApiManager(
    context = context,
    apiConfig = apiConfig,
    apiParams = apiParams,
    userCatalog = userCatalog
) {

    /**
     * Obtained through getInstance(context) rather than built here, and passed to every
     * executeAuthenticatedSuspended call, which supplies the token type and access token to each
     * request lambda.
     */
    private val loginTokenProvider: LoginTokenProvider = LoginTokenProvider.getInstance(context)
    /**
     * Built once per manager and used only by contactDomain to map a publication code to its
     * contact domain.
     */
    private val catalogConfigurations: CatalogConfigurations = CatalogConfigurations(context)

    /**
     * Implementation of the private interface at the end of this class, obtained once at
     * construction from the inherited getApiMobileBackend; every endpoint call below goes through
     * it.
     */
    private val apiMobileBackendEndpoints: BookingsMobileBackendApiRest =
        getApiMobileBackend(BookingsMobileBackendApiRest::class.java)

    /**
     * Recomputed on every read, and each read happens inside a request lambda, so a change of the
     * user's current publication code takes effect on the next request. The !! throws a
     * NullPointerException from within the request block when no contact domain is configured for
     * that code.
     */
    private val contactDomain: String
        get() = catalogConfigurations.getContactDomain(userCatalog.getCurrentPublicationCode())!!

    /**
     * Fetches the bookings of the signed-in contact. The lambda returns a Response,
     * executeAuthenticatedSuspended yields its BookingsApiResponse body, and the method is
     * declared to throw ApiException.
     */
    @Throws(ApiException::class)
    suspend fun getBookings(): BookingsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            // executeAuthenticatedSuspended passes in the token type and access token, and
            // getHeaderAuthorization combines them into the Authorization value. The other three
            // headers are read from apiParams each time the lambda runs.
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.getBookings(
                    contactDomain = contactDomain,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context)
                )
        }
    }

    /**
     * Loads one booking under the current contact domain, with its number bound into the path as a
     * Long.
     */
    @Throws(ApiException::class)
    suspend fun getBookingDetails(bookingNumber: Long): BookingDetailsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.getBookingDetails(
                    contactDomain = contactDomain,
                    bookingNumber = bookingNumber,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context)
                )
        }
    }

    /**
     * Has the same shape as getBookingDetails but targets the documents sub-resource of the
     * booking.
     */
    @Throws(ApiException::class)
    suspend fun getBookingDocuments(bookingNumber: Long): BookingDocumentsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.getBookingDocuments(
                contactDomain = contactDomain,
                bookingNumber = bookingNumber,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context)
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun getDestinationInfo(
        publicationCode: String,
        countryId: Long?,
        regionId: Long?,
        cityId: Long?): DestinationInfoApiResponse {

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.getDestinationInfo(
                    publicationCode = publicationCode,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context),
                    countryId = countryId,
                    regionId = regionId,
                    cityId = cityId
                )
        }
    }

    /**
     * Removes the relation between a booking and a customer with an HTTP DELETE that has both ids
     * in the path and no body; the result is the generic BasicApiResponse.
     */
    @Throws(ApiException::class)
    suspend fun removeBookingCustomerRelation(
        bookingNumber: Long,
        customerId: Long
    ): BasicApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.removeBookingCustomerRelation(
                    contactDomain = contactDomain,
                    bookingNumber = bookingNumber,
                    customerId = customerId,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context)
                )
        }
    }

    /**
     * Reads the cancellation conditions of one booking; the request carries only the path and
     * headers.
     */
    @Throws(ApiException::class)
    suspend fun getBookingCancellationConditions(bookingNumber: Long): BookingCancellationConditionsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.getBookingCancellationConditions(
                contactDomain = contactDomain,
                bookingNumber = bookingNumber,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context)
            )
        }
    }

    /**
     * Cancels a whole booking by sending the serialized request as the JSON body of a DELETE.
     */
    @Throws(ApiException::class)
    suspend fun cancelBooking(
        bookingNumber: Long,
        request: ApiBookingCancelRequest
    ): BasicApiResponse {
        // Serialized once, before the authenticated block, with a default Gson instance, so any
        // Date fields use Gson's default format rather than apiParams.getDateFormatApi().
        val requestBody = (Gson()).toJson(request).toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.cancelBooking(
                contactDomain = contactDomain,
                bookingNumber = bookingNumber,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context),
                cancelRequest = requestBody
            )
        }
    }

    /**
     * Cancels only some participants. Unlike cancelBooking, this is a POST to the
     * participants-cancellation sub-resource.
     */
    @Throws(ApiException::class)
    suspend fun cancelBookingParticipants(
        bookingNumber: Long,
        request: ApiBookingPartialCancelRequest
    ): BasicApiResponse {
        // Uses the same default-Gson JSON serialization as cancelBooking, also done before the
        // authenticated block.
        val requestBody = (Gson()).toJson(request).toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.cancelBookingParticipants(
                contactDomain = contactDomain,
                bookingNumber = bookingNumber,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context),
                cancelRequest = requestBody
            )
        }
    }

    /**
     * Fetches the booking timeline under the caller's publication code. The path segment is
     * bookingtimeline, outside the bookings resource used by the other booking calls.
     */
    @Throws(ApiException::class)
    suspend fun getBookingTimeline(
        publicationCode: String,
        bookingNumber: Long
    ): BookingTimelineApiResponse {

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.getBookingTimeline(
                publicationCode = publicationCode,
                bookingNumber = bookingNumber,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context)
            )
        }
    }

    /**
     * Posts the request to bookings/link under the current contact domain. The result is
     * AddBookingApiResponse rather than BasicApiResponse.
     */
    @Throws(ApiException::class)
    suspend fun addBooking(
        request: ApiAddBookingRequest
    ): AddBookingApiResponse {
        // Serialized with a default Gson before the authenticated block, as in the cancel methods.
        val requestBody = (Gson()).toJson(request).toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.addBooking(
                contactDomain = contactDomain,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context),
                addBookingRequest = requestBody
            )
        }
    }

    /**
     * Fetches one accommodation under the caller's publication code. The accommodationId argument
     * is passed as accommodationResourceId, which the interface binds to the accommodationId path
     * segment.
     */
    @Throws(ApiException::class)
    suspend fun getAccommodation(
        publicationCode: String,
        accommodationId: Long
    ): AccommodationApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.getAccommodation(
                    publicationCode = publicationCode,
                    accommodationResourceId = accommodationId,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context)
                )
        }
    }

    /**
     * Fetches the excursions for a booking, using a path under excursions rather than bookings.
     */
    @Throws(ApiException::class)
    suspend fun getBookingExcursions(bookingNumber: Long): BookingExcursionsApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
            apiMobileBackendEndpoints.getBookingExcursions(
                contactDomain = contactDomain,
                authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                headerAccept = apiParams.headerAccept,
                headerAppIdentifier = apiParams.headerAppIdentifier,
                headerAppVersion = apiParams.getHeaderAppVersion(context),
                bookingNumber = bookingNumber
            )
        }
    }

    /**
     * Reads the self-service rules for one participant of a booking, addressed by both ids in the
     * path.
     */
    @Throws(ApiException::class)
    suspend fun getBookingParticipantRules(
        bookingNumber: Long,
        participantId: Long): BookingParticipantRulesApiResponse {

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.getBookingParticipantRules(
                    contactDomain = contactDomain,
                    bookingNumber = bookingNumber,
                    participantId = participantId,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context)
                )
        }
    }

    /**
     * Sends a PATCH with the participant changes. Before serializing, the request is cleaned so
     * that an empty phone list becomes null. A Gson configured with the API date format is used,
     * so Date fields are written with apiParams.getDateFormatApi() instead of Gson's default.
     */
    @Throws(ApiException::class)
    suspend fun updateBookingParticipant(
        bookingNumber: Long,
        participantId: Long,
        request: ApiUpdateBookingParticipantRequest
    ): UpdateBookingParticipantApiResponse {

        // Works on a copy, so the caller's request object is left unmodified.
        val cleanedRequest = cleanUpApiUpdateBookingParticipantRequest(request)

        // Only this method sets a date format; the other body-sending methods use a plain Gson().
        // setDateFormat applies to java.util.Date values.
        val gsonBuilder = GsonBuilder()
            .setDateFormat(apiParams.getDateFormatApi())
        val gsonParser: Gson = gsonBuilder.create()

        // Gson leaves out null fields unless serializeNulls() is set, and it is not set here, so a
        // null phones value is omitted from the JSON entirely.
        val json = gsonParser.toJson(cleanedRequest)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())

        return executeAuthenticatedSuspended(loginTokenProvider) {
            tokenType: String, accessToken: String ->
                apiMobileBackendEndpoints.updateBookingParticipant(
                    contactDomain = contactDomain,
                    bookingNumber = bookingNumber,
                    participantId = participantId,
                    authorization = apiParams.getHeaderAuthorization(tokenType, accessToken),
                    headerAccept = apiParams.headerAccept,
                    headerAppIdentifier = apiParams.headerAppIdentifier,
                    headerAppVersion = apiParams.getHeaderAppVersion(context),
                    updateParticipantRequest = requestBody
                )
        }
    }

    // An empty phone list is sent as null
    private fun cleanUpApiUpdateBookingParticipantRequest(
        request: ApiUpdateBookingParticipantRequest): ApiUpdateBookingParticipantRequest {
        // orEmpty() first turns a null list into an empty one, so both null and an empty list end
        // up as null, while a list with two phones is kept as is. With the Gson above, a null
        // result means the phones key does not appear in the PATCH body.
        return request.copy(
            phones = request.phones.orEmpty().ifEmpty {
                null
            })
    }

    /**
     * Private Retrofit declarations used only by this class. Paths have no leading slash, so
     * Retrofit resolves them relative to the base URL the implementation was built with, keeping
     * any path that URL already has. Every method returns Response<T>, and
     * executeAuthenticatedSuspended turns that into the body type.
     */
    private interface BookingsMobileBackendApiRest {

        /**
         * The include=cancelled query is part of the path template, so it is sent on every request
         * and cannot be changed per call.
         */
        @GET("{contactDomain}/bookings/self?include=cancelled")
        suspend fun getBookings(
            @Path("contactDomain") contactDomain: String,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BookingsApiResponse>

        @GET("{contactDomain}/bookings/{bookingNumber}")
        suspend fun getBookingDetails(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BookingDetailsApiResponse>

        /**
         * Uses the same path as getBookingDetails plus the documents segment.
         */
        @GET("{contactDomain}/bookings/{bookingNumber}/documents")
        suspend fun getBookingDocuments(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BookingDocumentsApiResponse>

        @GET("{publicationCode}/products/destinationInfo")
        suspend fun getDestinationInfo(
            @Path("publicationCode") publicationCode: String,
            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Query("countryId") countryId: Long?,
            @Query("regionId") regionId: Long?,
            @Query("cityId") cityId: Long?
        ): Response<DestinationInfoApiResponse>

        @DELETE("{contactDomain}/bookings/{bookingNumber}/relation/{customerId}")
        suspend fun removeBookingCustomerRelation(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,
            @Path("customerId") customerId: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BasicApiResponse>

        @GET("{contactDomain}/bookings/{bookingNumber}/cancellation-conditions")
        suspend fun getBookingCancellationConditions(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BookingCancellationConditionsApiResponse>

        @CustomTimeout(60_000, TimeUnit.MILLISECONDS)
        @HTTP(method = "DELETE", path = "{contactDomain}/bookings/{bookingNumber}", hasBody = true)
        suspend fun cancelBooking(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,

            @Body cancelRequest: RequestBody
        ): Response<BasicApiResponse>

        @POST("{contactDomain}/bookings/{bookingNumber}/participants-cancellation")
        suspend fun cancelBookingParticipants(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,

            @Body cancelRequest: RequestBody
        ): Response<BasicApiResponse>

        /**
         * Rooted at the publication code rather than the contact domain, like getDestinationInfo
         * and getAccommodation.
         */
        @GET("{publicationCode}/bookingtimeline/{bookingNumber}")
        suspend fun getBookingTimeline(
            @Path("publicationCode") publicationCode: String,
            @Path("bookingNumber") bookingNumber: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BookingTimelineApiResponse>

        /**
         * Has no booking number in the path; all input besides the contact domain travels in the
         * JSON body.
         */
        @POST("{contactDomain}/bookings/link")
        suspend fun addBooking(
            @Path("contactDomain") contactDomain: String,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,

            @Body addBookingRequest: RequestBody
        ): Response<AddBookingApiResponse>

        @GET("{publicationCode}/products/accommodations/{accommodationId}")
        suspend fun getAccommodation(
            @Path("publicationCode") publicationCode: String,
            @Path("accommodationId") accommodationResourceId: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<AccommodationApiResponse>

        @GET("{contactDomain}/excursions/{bookingNumber}")
        suspend fun getBookingExcursions(
            @Path("contactDomain") contactDomain: String,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,

            @Path("bookingNumber") bookingNumber: Long
        ): Response<BookingExcursionsApiResponse>

        /**
         * A GET under the selfservice prefix that shares its path shape with
         * updateBookingParticipant below.
         */
        @GET("{contactDomain}/selfservice/bookings/{bookingNumber}/rules/participants/{participantId}")
        suspend fun getBookingParticipantRules(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,
            @Path("participantId") participantId: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String
        ): Response<BookingParticipantRulesApiResponse>

        /**
         * A PATCH on the same participant path as the rules lookup. The body is the JSON already
         * serialized by updateBookingParticipant with the API date format.
         */
        @PATCH("{contactDomain}/selfservice/bookings/{bookingNumber}/participants/{participantId}")
        suspend fun updateBookingParticipant(
            @Path("contactDomain") contactDomain: String,
            @Path("bookingNumber") bookingNumber: Long,
            @Path("participantId") participantId: Long,

            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,

            @Body updateParticipantRequest: RequestBody
        ): Response<UpdateBookingParticipantApiResponse>
    }
}
