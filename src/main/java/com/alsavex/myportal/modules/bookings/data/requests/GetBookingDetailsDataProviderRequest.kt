/*
 * Loads the details of one booking by booking number, supplying the API fetch, database save,
 * database read and emptiness check that the suspend data-provider request base calls. Context,
 * strategy and hash call strategy go straight to that base, and every step is keyed by the same
 * booking number.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context

import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingDetailsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.strategy.DataStrategy

class GetBookingDetailsDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val bookingNumber: Long
) : SuspendDataProviderRequest<DataStrategy, DBBookingWithRelations, BookingDetailsApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {
    override suspend fun getApiData(): BookingDetailsApiResponse {
        return api.getBookingDetails(bookingNumber)
    }

    /**
     * The response is stored under the booking number that getBookingDetails fetched, so
     * getBooking can read it back.
     */
    override suspend fun saveApiData(response: BookingDetailsApiResponse) {
        db.saveBookingDetails(bookingNumber, response)
    }

    override suspend fun getDBData(): DBBookingWithRelations? {
        return db.getBooking(bookingNumber)
    }

    /**
     * Only null counts as empty, so a stored booking is returned even when its related rows are
     * empty.
     */
    override suspend fun isEmpty(dbResult: DBBookingWithRelations?): Boolean {
        return dbResult == null
    }
}
