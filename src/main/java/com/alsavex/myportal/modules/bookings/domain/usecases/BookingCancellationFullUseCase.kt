/*
 * Cancels a whole booking through BookingsDataProvider and, only after the provider succeeds,
 * publishes a BookingCanceled event on the global EventBus. Subscribers are therefore never told
 * about a cancellation the provider rejected. The provider's response data is not passed back;
 * callers get Unit.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.events.BookingCanceled
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus

class BookingCancellationFullUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingCancellationFullUseCase.Params, Unit>(dispatchers) {


    data class Params(
        val bookingNumber: Long,
        val remarks: List<String> = listOf("")
    )



    override val name: String
        get() = "BookingCancellationFullUseCase"

    override suspend fun process(params: Params): Result<Unit> {

        return when (val resource =
            bookingsDataProvider.cancelBooking(params.bookingNumber, params.remarks)) {
            is Result.Error -> resource
            is Result.Success -> {

                val dataBookingCancellationResponse = resource.data

                // The event carries only the booking number. It is sent before the Success is
                // returned, so listeners may react before the caller does.
                EventBus.publish(BookingCanceled(params.bookingNumber))

                Result.Success(Unit)

            }
        }

    }
}
