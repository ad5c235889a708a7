/*
 * Loads the timeline items of one booking, keyed by publication code and booking number, by
 * overriding the SuspendDataProviderRequest hooks. The API call and the database query use the
 * same two keys. An API response is mapped into database rows for that booking before being
 * stored.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context
import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.BookingTimelineApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiTimelineItemToDBBookingTimelineItemMapper
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingTimelineItem
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

internal class GetBookingTimelineDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val publicationCode: String,
    private val bookingNumber: Long
) : SuspendDataProviderRequest<DataStrategy, List<DBBookingTimelineItem>, BookingTimelineApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {

    /**
     * Declared to throw ApiException, so a failed remote call reaches the caller as that
     * exception.
     */
    @Throws(ApiException::class)
    override suspend fun getApiData(): BookingTimelineApiResponse? =
        api.getBookingTimeline(publicationCode, bookingNumber)

    override suspend fun getDBData(): List<DBBookingTimelineItem>? =
        db.getBookingTimelineItems(publicationCode, bookingNumber)

    /**
     * A null result and an empty list both count as empty: null?.isEmpty() yields null, and null
     * != false is true.
     */
    override suspend fun isEmpty(dbResult: List<DBBookingTimelineItem>?): Boolean =
        dbResult?.isEmpty() != false

    override suspend fun saveApiData(response: BookingTimelineApiResponse) {
        // The mapper stamps each item with this request's publication code and booking number. The
        // !! makes a null mapping result throw NullPointerException before
        // saveBookingTimelineItems is called, so nothing is written in that case.
        db.saveBookingTimelineItems(
            bookingNumber, ApiTimelineItemToDBBookingTimelineItemMapper(
                publicationCode,
                bookingNumber
            ).map(response.data)!!
        )
    }
}
