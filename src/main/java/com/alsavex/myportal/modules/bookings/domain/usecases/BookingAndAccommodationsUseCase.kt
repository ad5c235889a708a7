/*
 * Loads a booking by number and then the accommodations it references, and returns both together.
 * The booking lookup is required: its error is returned as is. The accommodations lookup is
 * optional: if it fails, the booking is still returned, with an empty list. Both lookups go
 * through the other use cases' execute, so each runs its own UseCase handling.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingAndAccommodationsUseCase(
    private val bookingUseCase: BookingUseCase,
    private val accommodationsUseCase: AccommodationsUseCase,
    dispatchers: DispatcherProvider
) : UseCase<BookingAndAccommodationsUseCase.Params, BookingAndAccommodationsUseCase.Response>(dispatchers) {

    /**
     * The policy defaults to RELAXED and is passed only to the accommodations lookup, not to the
     * booking lookup.
     */
    data class Params(
        val bookingNumber: Long,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    data class Response(
        val booking: Booking,
        val accommodations: List<Accommodation>
    )

    override val name: String
        get() = "BookingAndAccommodationsUseCase"

    override suspend fun process(params: Params): Result<Response> {
        // Only the booking number is forwarded here, so this call never sees params.policy.
        val bookingResult = bookingUseCase.execute(BookingUseCase.Params(params.bookingNumber))

        return when (bookingResult) {
            is Result.Error -> bookingResult
            is Result.Success -> {
                val booking = bookingResult.data

                // A null accommodations list gives null here, and entries without an id are
                // dropped. For example, ids [5, null, 7] become [5, 7].
                val accommodationIds = booking.accommodations?.mapNotNull { it.accommodationId }
                // The lookup is keyed by the booking's publicationCode plus the ids. It still runs
                // when there are no ids, with an empty list.
                val accommodationsResult = accommodationsUseCase.execute(
                    AccommodationsUseCase.Params(
                        booking.publicationCode,
                        accommodationIds ?: emptyList(),
                        policy = params.policy
                    )
                )

                // A failed accommodations lookup still yields the booking, with no accommodations
                val accommodations = if (accommodationsResult is Result.Success) {
                    accommodationsResult.data
                } else {
                    emptyList()
                }
                // On this branch the result is always Success, because only a booking error can
                // end the call early.
                Result.Success(Response(booking, accommodations))
            }
        }
    }
}
