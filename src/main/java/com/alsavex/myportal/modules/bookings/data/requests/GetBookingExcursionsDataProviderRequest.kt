/*
 * Loads the excursions of one booking by booking number through the suspend data-provider request
 * base, which receives the context, strategy and hash call strategy unchanged. Unlike the other
 * requests here, saving does not pass the raw response on: its data is first mapped to database
 * excursions by a mapper built with the booking number, and that list is stored.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context

import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingExcursionsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiAccommodationExcursionToDBAccommodationExcursionMapper
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationExcursionWithExcursions
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.strategy.DataStrategy

class GetBookingExcursionsDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val bookingNumber: Long
) : SuspendDataProviderRequest<DataStrategy, List<DBAccommodationExcursionWithExcursions>, BookingExcursionsApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {

    override suspend fun getApiData(): BookingExcursionsApiResponse {
        return api.getBookingExcursions(bookingNumber)
    }

    override suspend fun saveApiData(response: BookingExcursionsApiResponse) {
        // A new mapper is built per save with the booking number and converts response.data; the
        // next line requires a non-null result.
        val dbExcursions = ApiAccommodationExcursionToDBAccommodationExcursionMapper(bookingNumber).map(response.data)
        db.saveBookingExcursions(dbExcursions!!, bookingNumber)
    }

    override suspend fun getDBData(): List<DBAccommodationExcursionWithExcursions>? {
        return db.getBookingExcursions(bookingNumber)
    }

    override suspend fun isEmpty(dbResult: List<DBAccommodationExcursionWithExcursions>?): Boolean {
        // A null result and an empty list both count as empty, so a booking with zero stored
        // excursions is treated like no data.
        return dbResult.isNullOrEmpty()
    }
}
