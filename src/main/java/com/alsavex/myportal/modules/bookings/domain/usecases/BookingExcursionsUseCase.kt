/*
 * Loads a booking's excursions through BookingsDataProvider and turns them into domain
 * AccommodationExcursion entities. process forwards the booking number, and the Params policy is
 * passed as the provider's requestPolicy argument. A provider error is returned unchanged. A
 * success is mapped, and the list goes to toSuccessOrNotFoundResult, which produces the returned
 * Result.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationExcursion
import com.alsavex.myportal.modules.bookings.domain.mappers.DBAccommodationExcursionToExcursionMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class BookingExcursionsUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingExcursionsUseCase.Params, List<AccommodationExcursion>>(dispatchers) {

    override val name = "BookingExcursionsUseCase"

    /**
     * Only the booking number is required; the policy falls back to RELAXED.
     */
    data class Params(
        val bookingNumber: Long,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<List<AccommodationExcursion>> {
        return when (val result = bookingsDataProvider.getBookingExcursions(
            bookingNumber = params.bookingNumber,
            requestPolicy = params.policy
        )) {
            is Result.Success -> {
                val dbExcursions = result.data
                // The mapper and the result conversion run only on the success branch, and a fresh
                // mapper is built for every call.
                DBAccommodationExcursionToExcursionMapper().map(dbExcursions).toSuccessOrNotFoundResult()
            }
            is Result.Error -> result
        }
    }
}
