/*
 * Loads one accommodation by publication code and id through the bookings data provider, then maps
 * the stored record to a domain Accommodation. A blank publication code is rejected before any
 * data access. Provider errors are passed back unchanged, and a successful read goes through the
 * mapper and then toSuccessOrNotFoundResult.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.mappers.DBAccommodationToAccommodationMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class AccommodationUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<AccommodationUseCase.Params, Accommodation>(dispatchers) {
    /**
     * policy defaults to RELAXED when callers pass only the code and id.
     */
    data class Params(val publicationCode: String, val accommodationId: Long, val policy: DataPolicy = DataPolicy.RELAXED)

    override val name = "AccommodationUseCase"

    override suspend fun process(params: Params): Result<Accommodation> {
        // Whitespace-only codes such as " " also count as blank, so they return an
        // InvalidArgumentsException error and the provider is never called.
        if (params.publicationCode.isBlank()) return Result.Error(InvalidArgumentsException())

        val dbResult = bookingsDataProvider.getAccommodation(params.policy, params.publicationCode, params.accommodationId)
        return when (dbResult) {
            is Result.Success -> DBAccommodationToAccommodationMapper().map(dbResult.data).toSuccessOrNotFoundResult()
            is Result.Error -> dbResult
        }
    }
}
