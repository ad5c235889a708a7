/*
 * Loads one ski region for a publication through SlopeMapsDataProvider and turns it into the
 * domain SkiRegion. A successful result has its data mapped, and a null mapping becomes a
 * not-found result. An error is returned unchanged. Params carries the lookup keys and a data
 * policy that defaults to RELAXED.
 */
package com.alsavex.myportal.modules.slopemaps.domain.usecases

import com.alsavex.myportal.modules.slopemaps.data.SlopeMapsDataProvider
import com.alsavex.myportal.modules.slopemaps.domain.entities.SkiRegion
import com.alsavex.myportal.modules.slopemaps.domain.mappers.DBSkiRegionToSkiRegionMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class SkiRegionUseCase(
    private val slopeMapsDataProvider: SlopeMapsDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<SkiRegionUseCase.Params, SkiRegion>(dispatchers) {
    override val name: String = "SkiRegionUseCase"

    override suspend fun process(params: Params): Result<SkiRegion> {
        val mapper = DBSkiRegionToSkiRegionMapper()
        // The when is used as an expression with no else, so it must cover every Result case; a
        // new Result subtype would stop this from compiling.
        return when (
            val result = slopeMapsDataProvider
                .getSkiRegion(params.publicationCode, params.regionId, params.policy)
        ) {
            is Result.Success -> mapper.map(result.data).toSuccessOrNotFoundResult()
            is Result.Error -> result
        }
    }

    data class Params(
        val publicationCode: String,
        val regionId: Long,
        val policy: DataPolicy = DataPolicy.RELAXED,
    )
}
