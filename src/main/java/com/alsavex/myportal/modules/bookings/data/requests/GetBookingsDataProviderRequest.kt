/*
 * Fetches and caches the complete bookings list with no filtering keys. The API call takes no
 * arguments, and the database read returns every stored booking with its relations. Saving hands
 * the whole API response to the data manager without any mapper.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context
import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingsApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

internal class GetBookingsDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String
) : SuspendDataProviderRequest<DataStrategy, List<DBBookingWithRelations>, BookingsApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {

    @Throws(ApiException::class)
    override suspend fun getApiData(): BookingsApiResponse? = api.getBookings()

    override suspend fun getDBData(): List<DBBookingWithRelations>? = db.getAllBookings()

    /**
     * A null result and an empty list both count as empty. For example, a database with no
     * bookings returns an empty list, and this gives true.
     */
    override suspend fun isEmpty(dbResult: List<DBBookingWithRelations>?): Boolean =
        dbResult?.isEmpty() != false

    override suspend fun saveApiData(response: BookingsApiResponse) {
        // Persisting is left entirely to BookingsDataManager, which receives the raw response
        // rather than mapped entities.
        db.saveBookings(response)
    }
}
