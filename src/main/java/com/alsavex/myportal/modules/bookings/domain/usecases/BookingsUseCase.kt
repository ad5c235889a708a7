/*
 * Fetches bookings from BookingsDataProvider using the caller's DataPolicy and, on success, maps
 * the stored rows to Booking entities before passing the list to toSuccessOrNotFoundResult.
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

/**
 * Get the bookings
 */

public class BookingsUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<BookingsUseCase.Params, List<Booking>>(dispatchers) {

    override val name = "BookingsUseCase"

    /**
     * Callers that pass no policy get DataPolicy.RELAXED, which is forwarded unchanged to
     * getBookings.
     */
    data class Params(
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    data class Response(val bookings: List<Booking>)


    override suspend fun process(params: Params): Result<List<Booking>> {

        /**
         * An Error from the provider is returned unchanged, so only Success data is ever mapped.
         */
        return when (val result = bookingsDataProvider.getBookings(params.policy)) {
            is Result.Error -> result
            is Result.Success -> DBBookingToBookingMapper().map(result.data).toSuccessOrNotFoundResult()
        }
    }

}
