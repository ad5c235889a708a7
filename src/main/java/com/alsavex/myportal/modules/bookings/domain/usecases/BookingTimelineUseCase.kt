/*
 * Retrieves the timeline of one booking and maps it into domain BookingTimelineItem entities. The
 * provider looks the timeline up by publication code and booking number together. process forwards
 * both keys along with the policy and returns any provider error unchanged. On success it maps the
 * data and lets toSuccessOrNotFoundResult build the returned Result.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem
import com.alsavex.myportal.modules.bookings.domain.mappers.DBBookingTimelineItemToBookingTimelineItemMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingTimelineUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingTimelineUseCase.Params, List<BookingTimelineItem>>(dispatchers) {

    override val name = "BookingTimelineUseCase"

    /**
     * Both publicationCode and bookingNumber are required and are passed through without any
     * checks here; the policy defaults to RELAXED.
     */
    data class Params(
        val publicationCode: String,
        val bookingNumber: Long,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<List<BookingTimelineItem>> {
        return when (val result = bookingsDataProvider.getBookingTimeline(
            publicationCode = params.publicationCode,
            bookingNumber = params.bookingNumber,
            requestPolicy = params.policy
        )) {
            is Result.Success -> {
                val dbBookingTimeline = result.data
                // Mapping happens only for a successful fetch, and a new mapper is created on each
                // call.
                DBBookingTimelineItemToBookingTimelineItemMapper().map(dbBookingTimeline).toSuccessOrNotFoundResult()
            }
            is Result.Error -> result
        }
    }
}
