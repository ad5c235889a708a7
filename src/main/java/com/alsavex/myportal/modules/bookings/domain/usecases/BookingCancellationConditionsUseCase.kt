/*
 * Fetches the cancellation conditions of one booking from BookingsDataProvider and maps the
 * data-layer object to the domain BookingCancellationConditions. A provider error is returned
 * unchanged. On success, the mapped value is turned into the returned Result by
 * toSuccessOrNotFoundResult.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.BookingCancellationConditions
import com.alsavex.myportal.modules.bookings.domain.mappers.DataBookingCancellationConditionsToBookingCancellationConditionsMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingCancellationConditionsUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingCancellationConditionsUseCase.Params, BookingCancellationConditions>(
    dispatchers
) {

    data class Params(
        val bookingNumber: Long
    )

    override val name: String
        get() = "BookingCancellationConditionsUseCase"

    override suspend fun process(params: Params): Result<BookingCancellationConditions> {
        // The provider's Error is returned as is; its type fits because the when expression yields
        // a Result of the domain type.
        return when (val resource =
            bookingsDataProvider.getBookingCancellationConditions(params.bookingNumber)) {
            is Result.Error -> resource
            is Result.Success -> {

                val dataBookingCancellation = resource.data
                // A new mapper is created on each call and holds no state between calls.
                DataBookingCancellationConditionsToBookingCancellationConditionsMapper().map(
                    dataBookingCancellation
                ).toSuccessOrNotFoundResult()
            }
        }


    }
}
