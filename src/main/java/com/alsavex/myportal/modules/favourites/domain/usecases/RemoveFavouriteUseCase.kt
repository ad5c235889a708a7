/*
 * Removes one favourite by passing its accommodation id and publication code to the data provider,
 * and returns the provider's Result unchanged.
 */
package com.alsavex.myportal.modules.favourites.domain.usecases

import com.alsavex.myportal.modules.favourites.data.FavouritesDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class RemoveFavouriteUseCase(
    private val favouritesDataProvider: FavouritesDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<RemoveFavouriteUseCase.Params, Unit>(dispatchers) {

    override val name = "RemoveFavouriteUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        return favouritesDataProvider.removeFavourite(
            accommodationId = params.accommodationId,
            publicationCode = params.publicationCode
        )
    }

    /**
     * Neither field has a default, so a caller must supply both values.
     */
    data class Params(
        val accommodationId: Long,
        val publicationCode: String
    )
}
