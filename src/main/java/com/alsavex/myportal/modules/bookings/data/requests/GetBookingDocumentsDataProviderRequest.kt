/*
 * Loads the document list of one booking by booking number, filling in the fetch, save, read and
 * emptiness hooks of the suspend data-provider request base. The API response is handed whole to
 * the bookings data manager for saving, and the read returns the stored documents for that number.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context

import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingDocumentsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingDocument
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.strategy.DataStrategy

class GetBookingDocumentsDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val bookingNumber: Long
) : SuspendDataProviderRequest<DataStrategy, List<DBBookingDocument>, BookingDocumentsApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {
    override suspend fun getApiData(): BookingDocumentsApiResponse {
        return api.getBookingDocuments(bookingNumber)
    }

    override suspend fun saveApiData(response: BookingDocumentsApiResponse) {
        db.saveBookingDocuments(bookingNumber, response)
    }

    override suspend fun getDBData(): List<DBBookingDocument>? {
        return db.getBookingDocuments(bookingNumber)
    }

    /**
     * Unlike the single-record requests, an empty list also counts as empty: a booking with zero
     * stored documents is treated the same as a null result.
     */
    override suspend fun isEmpty(dbResult: List<DBBookingDocument>?): Boolean {
        return dbResult.isNullOrEmpty()
    }
}
