/*
 * Adds a booking through the bookings data provider from its number, departure date and last name.
 * On success it publishes a BookingAdded event carrying the provider's returned data. The caller
 * receives only Success(Unit) or the provider's error.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.events.BookingAdded
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus
import java.util.Date

class AddBookingUseCase(private val bookingsDataProvider: BookingsDataProvider, dispatchers: DispatcherProvider) :
    UseCase<AddBookingUseCase.Params, Unit>(dispatchers) {
    data class Params(val bookingNumber: Long, val departureDate: Date, val lastName: String)

    override val name = "AddBookingUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        val result = bookingsDataProvider.addBooking(params.bookingNumber, params.departureDate, params.lastName)
        return when (result) {
            is Result.Success -> {
                // The event is the only place the provider's result is passed on, and nothing is
                // published when the provider returns an error.
                EventBus.publish(BookingAdded(result.data))
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }
}
