/*
 * Supplies the bookings API configuration as one cached instance with a Gson parser set up for
 * booking responses. getInstance builds it on first use, pointing it at the mobile backend base
 * URL from ApiParams and plugging in the parser that provideBookingParser makes from the same
 * params' date pattern.
 */
package com.alsavex.myportal.modules.bookings.data.datasource.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.ApiBookingParticipantRuleDeserializer
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingParticipantRulesApiResponseData
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiParams
import retrofit2.Retrofit

class BookingsApiConfig(
    retrofit: Retrofit,
    retrofitIdentityServer: Retrofit,
    retrofitMobileBackend: Retrofit,
    debug: Boolean,
) : ApiConfig(retrofit, retrofitIdentityServer, retrofitMobileBackend, debug) {
    companion object {
        private var singleton: ApiConfig? = null

        fun provideBookingParser(dateFormat: String): Gson {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat(dateFormat)
                .registerTypeAdapter(
                    BookingParticipantRulesApiResponseData::class.java,
                    ApiBookingParticipantRuleDeserializer(dateFormat),
                )
                .create()
        }

        fun getInstance(context: Context, apiParams: ApiParams): ApiConfig {
            if (singleton == null) {
                singleton =
                    Builder(context)
                        .baseUrl(apiParams.mobileBackendBaseUrl)
                        .apiParams(apiParams)
                        .gsonParser(provideBookingParser(apiParams.dateFormatApi))
                        .build()
            }

            // Later calls return this first instance and ignore their own context and apiParams.
            return singleton!!
        }
    }
}
