/*
 * Wraps three voucher endpoints of a mobile backend: listing the signed-in user's own vouchers,
 * looking vouchers up by code, email and birth date, and applying a voucher to a booking. Each
 * public suspend method passes a lambda to executeAuthenticatedSuspended together with
 * loginTokenProvider. The lambda turns the two credentials it receives into the Authorization
 * header, adds the shared headers from apiParams, and resolves the contact-domain path segment for
 * that request. The Retrofit interface is private and is reached only through apiMBEEndpoints.
 */
package com.alsavex.myportal.modules.vouchers.data.datasource.api

import android.content.Context
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.vouchers.data.datasource.api.responses.RedeemVoucherApiResponse
import com.alsavex.myportal.modules.vouchers.data.datasource.api.responses.VouchersApiResponse
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.utils.DateUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class VouchersApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(
    context,
    apiConfig,
    apiParams,
    userCatalog
) {
    /**
     * Built once at construction from the private interface, and shared by all three calls.
     */
    private val apiMBEEndpoints: VouchersMBEApiRest = getApiMobileBackend(VouchersMBEApiRest::class.java)
    private val loginTokenProvider: LoginTokenProvider = LoginTokenProvider.getInstance(context)
    private val catalogConfigurations: CatalogConfigurations = CatalogConfigurations(context)

    /**
     * Needs no user input, because the endpoint's default query filters restrict the result to
     * active, usable vouchers.
     */
    @Throws(ApiException::class)
    suspend fun getVouchersSelf(): VouchersApiResponse = executeAuthenticatedSuspended(loginTokenProvider) { authUser, authSecret ->
        apiMBEEndpoints.getVouchersSelf(
            contactDomain = getContactDomain(),
            authenticatedUser = apiParams.getHeaderAuthorization(authUser, authSecret),
            accept = apiParams.getHeaderAccept(),
            appIdentifier = apiParams.getHeaderAppIdentifier(),
            appVersion = apiParams.getHeaderAppVersion(context),
        )
    }

    /**
     * Looks vouchers up by the caller-supplied code, email and birth date rather than by the
     * authenticated user alone.
     */
    @Throws(ApiException::class)
    suspend fun getVouchers(voucherCode: String, email: String, birthDate: LocalDate): VouchersApiResponse {
        // Pads the date to midnight and formats it as an ISO date-time, so 1990-05-17 is sent as
        // "1990-05-17T00:00:00". The value is computed once, outside the request lambda.
        val formattedBirthDay = birthDate.atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        return executeAuthenticatedSuspended(loginTokenProvider) { authUser, authSecret ->
            apiMBEEndpoints.getVouchers(
                contactDomain = getContactDomain(),
                authenticatedUser = apiParams.getHeaderAuthorization(authUser, authSecret),
                accept = apiParams.getHeaderAccept(),
                appIdentifier = apiParams.getHeaderAppIdentifier(),
                appVersion = apiParams.getHeaderAppVersion(context),
                voucherCode = voucherCode,
                email = email,
                birthDate = formattedBirthDay
            )
        }
    }

    /**
     * Takes birthDate as java.util.Date, whereas getVouchers takes a LocalDate. Here the date goes
     * into the JSON body, formatted with the API date pattern and the current locale, rather than
     * into a query.
     */
    @Throws(ApiException::class)
    suspend fun redeemVoucher(bookingNumber: Long, voucherCode: String, amount: Double, email: String, birthDate: Date): RedeemVoucherApiResponse =
        executeAuthenticatedSuspended(loginTokenProvider) { authUser, authSecret ->
            val requestBody = getRequestBody(birthDate, bookingNumber, voucherCode, email, amount)

            // The body is built inside the lambda, so it is rebuilt on every run of the lambda.
            // Content-Type is set both as a header and on the body's media type.
            apiMBEEndpoints.redeemVoucher(
                contactDomain = getContactDomain(),
                authenticatedUser = apiParams.getHeaderAuthorization(authUser, authSecret),
                accept = apiParams.getHeaderAccept(),
                appIdentifier = apiParams.getHeaderAppIdentifier(),
                appVersion = apiParams.getHeaderAppVersion(context),
                contentType = apiParams.getHeaderContentTypeJSON(),
                body = requestBody
            )
        }

    // Builds the JSON payload for applying a voucher to a booking
    private fun getRequestBody(birthDate: Date, bookingNumber: Long, voucherCode: String, email: String, amount: Double): RequestBody {
        // The JSON is assembled by hand. JSONObject.quote escapes the voucher code and email and
        // adds their surrounding quotes. Booking number and amount are written unquoted through
        // Kotlin's toString, so 12345 and 25.5 appear as "BookingNumber": 12345 and "AmountToPay":
        // 25.5.
        val bodyVoucher = "{" +
                "\"BookingNumber\": " + bookingNumber + "," +
                "\"VoucherCode\": " + JSONObject.quote(voucherCode) + "," +
                "\"BirthDate\": " + "\"" + DateUtils.getDate(birthDate.time, apiParams.getDateFormatApi(), userCatalog.getCurrentLocale()) + "\"" + "," +
                "\"Email\": " + JSONObject.quote(email) + "," +
                "\"AmountToPay\": " + amount + " }"

        // The media type comes from the same string used for the Content-Type header.
        // toMediaTypeOrNull yields null if that string cannot be parsed.
        return bodyVoucher.toRequestBody(apiParams.getHeaderContentTypeJSON().toMediaTypeOrNull())
    }

    /**
     * Resolved on each call from the current publication code, so a catalog change affects the
     * next request. The !! throws NullPointerException when no domain is configured for that code.
     */
    private fun getContactDomain(): String = catalogConfigurations.getContactDomain(userCatalog.getCurrentPublicationCode())!!

    private interface VouchersMBEApiRest {
        /**
         * isActive and canBeUsed default to true, and the caller never overrides them, so these
         * filters are sent on every request.
         */
        @GET("{contactDomain}/vouchers/self")
        suspend fun getVouchersSelf(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") accept: String,
            @Header("Authorization") authenticatedUser: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Query("filter[isActive]") isActive: Boolean = true,
            @Query("filter[canBeUsed]") canBeUsed: Boolean = true,
        ): Response<VouchersApiResponse>

        /**
         * The birthDate filter receives the ISO date-time string built in getVouchers.
         */
        @GET("{contactDomain}/vouchers")
        suspend fun getVouchers(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") accept: String,
            @Header("Authorization") authenticatedUser: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Query("filter[voucherCode]") voucherCode: String,
            @Query("filter[email]") email: String,
            @Query("filter[birthDate]") birthDate: String,
        ): Response<VouchersApiResponse>

        /**
         * Returns the backend's response for applying the hand-built JSON body to a booking.
         */
        @POST("{contactDomain}/payments/vouchers/apply")
        suspend fun redeemVoucher(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") accept: String,
            @Header("Authorization") authenticatedUser: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Header("Content-Type") contentType: String,
            @Body body: RequestBody,
        ): Response<RedeemVoucherApiResponse>
    }
}
