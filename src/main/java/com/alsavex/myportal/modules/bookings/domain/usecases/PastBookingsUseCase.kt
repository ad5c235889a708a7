/*
 * Loads the stored bookings using the caller's data policy, maps each database row to a Booking,
 * keeps those whose holiday is past or whose booking was cancelled (including cancellation by
 * rebooking), and sorts them with the departure-date comparator. A failed load is passed through
 * unchanged as the use case's error result, so mapping and filtering run only on a successful
 * load.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.comparators.BookingDepartureDateComparator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.domain.mappers.DBBookingToBookingMapper
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class PastBookingsUseCase(private val bookingsDataProvider: BookingsDataProvider, dispatchers: DispatcherProvider): UseCase<PastBookingsUseCase.Params, List<Booking>>(dispatchers) {
    override val name: String = "PastBookingsUseCase"

    /**
     * Callers that build Params() without arguments load with DataPolicy.RELAXED.
     */
    data class Params(val policy: DataPolicy = DataPolicy.RELAXED)

    data class Response(val bookings: List<Booking>)

    override suspend fun process(params: Params): Result<List<Booking>> {
        val bookingsResult = bookingsDataProvider.getBookings(params.policy)

        /**
         * An Error from the provider is returned as is; only a Success is mapped, filtered and
         * wrapped again through toSuccessOrNotFoundResult.
         */
        return when (bookingsResult) {
            is Result.Success -> bookingsResult.data.getConcludedBookings().toSuccessOrNotFoundResult()
            is Result.Error -> bookingsResult
        }
    }

    // Past holidays plus cancelled bookings, sorted by departure date
    private fun List<DBBookingWithRelations>.getConcludedBookings(): List<Booking> =
        map { DBBookingToBookingMapper().map(it) }
            .filter {
                // A booking is kept if any one of the three conditions holds, so a cancelled
                // booking stays in the list even when its holiday is not yet past.
                it.holidayStatus == BookingHolidayStatus.PAST
                        || it.bookingStatus == BookingStatus.CANCELLED
                        || it.bookingStatus == BookingStatus.CANCELLED_BY_REBOOKING
            }
            .sortedWith(BookingDepartureDateComparator(1))
}
