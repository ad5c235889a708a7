/*
 * Loads one accommodation, identified by publication code and accommodation id, through the shared
 * suspend data-provider request. The overrides give that base its API fetch, database save,
 * database read and emptiness check, while the context, strategy and hash call strategy are handed
 * straight to it. The saved response and the later read both use the publication code, so the two
 * must match for a stored record to be found again.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context

import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.AccommodationApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.data.datasource.db.entities.DBAccommodationWithRelations
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.strategy.DataStrategy

class GetAccommodationDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val publicationCode: String,
    private val accommodationId: Long
) : SuspendDataProviderRequest<DataStrategy, DBAccommodationWithRelations, AccommodationApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {
    override suspend fun getApiData(): AccommodationApiResponse {
        return api.getAccommodation(publicationCode, accommodationId)
    }

    override suspend fun saveApiData(response: AccommodationApiResponse) {
        db.saveAccommodation(response, publicationCode)
    }

    /**
     * The database read takes the id before the publication code, the reverse of the API call's
     * argument order.
     */
    override suspend fun getDBData(): DBAccommodationWithRelations? {
        return db.getAccommodation(accommodationId, publicationCode)
    }

    /**
     * Only a null result counts as empty; a found accommodation is returned even if its relations
     * are empty.
     */
    override suspend fun isEmpty(dbResult: DBAccommodationWithRelations?): Boolean {
        return dbResult == null
    }
}
