/*
 * Loads several accommodations by running AccommodationUseCase once per id, in list order, and
 * collects them into one list. Ids equal to Accommodation.ACCOMMODATION_REMOVED_ID are dropped
 * first. If any remaining lookup fails, the first error in list order is returned and all
 * successes are discarded.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.welriria.core.classes.Result
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class AccommodationsUseCase(
    private val accommodationUseCase: AccommodationUseCase,
    dispatchers: DispatcherProvider
) : UseCase<AccommodationsUseCase.Params, List<Accommodation>>(dispatchers) {
    data class Params(
        val publicationCode: String,
        val accommodationIdList: List<Long>,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override val name = "AccommodationsUseCase"

    override suspend fun process(params: Params): Result<List<Accommodation>> {
        val accommodationIdList = params.accommodationIdList.filterNot { it == Accommodation.ACCOMMODATION_REMOVED_ID }
        // Every remaining id is looked up, even after an earlier lookup has already failed.
        val results = accommodationIdList.map { accommodationId ->
            accommodationUseCase.execute(AccommodationUseCase.Params(params.publicationCode, accommodationId, params.policy))
        }

        val firstErrorResult = results.firstOrNull { result -> result is Result.Error }
        if (firstErrorResult != null) return firstErrorResult as Result.Error

        // An empty or all-removed id list yields Success with an empty list.
        return Result.Success(results.filterIsInstance<Result.Success<Accommodation>>().map { it.data })
    }
}
