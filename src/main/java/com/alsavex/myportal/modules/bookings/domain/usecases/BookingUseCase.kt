/*
 * Gets the details of a single booking from BookingsDataProvider and maps them to one domain
 * Booking. process queries by booking number and policy, and an error comes back unchanged. A
 * success is mapped, and that single Booking, not a list, is handed to toSuccessOrNotFoundResult
 * to build the returned Result.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.domain.mappers.DBBookingToBookingMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingUseCase.Params, Booking>(dispatchers) {

    override val name = "BookingUseCase"

    /**
     * The policy defaults to RELAXED, so a booking number alone is enough to build the request.
     */
    data class Params(
        val bookingNumber: Long,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<Booking> {
        return when (val result = bookingsDataProvider.getBookingDetails(
            policy = params.policy,
            bookingNumber = params.bookingNumber
        )) {
            is Result.Error -> result
            is Result.Success -> {
                val booking = DBBookingToBookingMapper().map(result.data)
                booking.toSuccessOrNotFoundResult()
            }
        }
    }
}
