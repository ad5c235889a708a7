/*
 * Builds the list of bookings that are confirmed and current or upcoming, and picks which one is
 * selected. process loads rows through BookingsDataProvider, and getCurrentBookings maps and
 * filters them and sorts them by departure date. getSelectedBooking then chooses only from that
 * filtered list. Choosing a booking reads and may rewrite
 * MyPortalPreferences.selectedBookingNumber, and every call also sets Bento theme colours from the
 * chosen booking's publication code.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.comparators.BookingDepartureDateComparator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.entities.BookingHolidayStatus
import com.alsavex.myportal.modules.bookings.domain.entities.BookingStatus
import com.alsavex.myportal.modules.bookings.domain.mappers.DBBookingToBookingMapper
import com.alsavex.myportal.modules.data.datasource.db.entities.DBBookingWithRelations
import com.welriria.bento.theme.Bento
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

public class CurrentBookingsUseCase(
    private val myPortalPreferences: MyPortalPreferences,
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<CurrentBookingsUseCase.Params, CurrentBookingsUseCase.Response>(dispatchers) {

    override val name = "CurrentBookingsUseCase"

    data class Params(
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    data class Response(
        val bookings: List<Booking>,
        val selectedBooking: Booking?
    )

    /**
     * A provider Error is returned as is, while a Success always yields a Response; if no booking
     * passes the filter, bookings is empty and selectedBooking is null.
     */
    override suspend fun process(params: Params): Result<Response> {

        return when (val result = bookingsDataProvider.getBookings(params.policy)) {
            is Result.Error -> result
            is Result.Success -> {
                getCurrentBookings(result.data).let { currentBookings ->

                    getSelectedBooking(currentBookings).let { selectedBooking ->

                        Result.Success(
                            Response(
                                bookings = currentBookings,
                                selectedBooking = selectedBooking
                            )
                        )
                    }
                }
            }
        }

    }

    private fun getCurrentBookings(bookings: List<DBBookingWithRelations>) =
        bookings
            .map { DBBookingToBookingMapper().map(it) }
            .filter {
                // A CONFIRMED booking with holiday status CURRENT or UPCOMING is kept. CONFIRMED
                // with any other holiday status, or any booking that is not CONFIRMED, is dropped.
                when (it.bookingStatus) {
                    BookingStatus.CONFIRMED -> when (it.holidayStatus) {
                        BookingHolidayStatus.CURRENT, BookingHolidayStatus.UPCOMING -> true
                        else -> false
                    }

                    else -> false
                }
            }
            .sortedWith(BookingDepartureDateComparator(0))

    private fun getSelectedBooking(bookings: List<Booking>): Booking? {
        val selectedBookingNumber = myPortalPreferences.selectedBookingNumber
        // The stored number is used only if it still appears among the current bookings. A null
        // number, or one for a booking that is no longer current, falls through to the else
        // branch.
        return if (selectedBookingNumber != null && bookings.any { it.bookingNumber == selectedBookingNumber }) {
            bookings.first { it.bookingNumber == selectedBookingNumber }.also { booking ->
                Bento.setThemeColorsByPublicationCode(publicationCode = booking.publicationCode)
            }
        } else {
            // The fallback takes the first booking in sorted order and writes its number back to
            // preferences. For an empty list, both the stored number and the theme's publication
            // code become null.
            bookings.firstOrNull().also { booking ->
                myPortalPreferences.selectedBookingNumber = booking?.bookingNumber
                Bento.setThemeColorsByPublicationCode(publicationCode = booking?.publicationCode)
            }
        }
    }
}
