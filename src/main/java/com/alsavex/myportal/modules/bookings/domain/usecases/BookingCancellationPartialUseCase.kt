/*
 * Cancels selected participants of a booking by passing the number, the participant ids and one
 * remark straight to BookingsDataProvider. It publishes no event and returns the provider's Result
 * unchanged.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingCancellationPartialUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingCancellationPartialUseCase.Params, Unit>(dispatchers) {


    /**
     * Participants are identified by Long ids. The remark is a single string, whereas the full
     * cancellation takes a list.
     */
    data class Params(
        val bookingNumber: Long,
        val participants: List<Long>,
        val remark: String
    )

    override val name: String
        get() = "BookingCancellationPartialUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        return bookingsDataProvider.cancelBookingParticipants(
            params.bookingNumber,
            params.participants,
            params.remark
        )
    }
}
