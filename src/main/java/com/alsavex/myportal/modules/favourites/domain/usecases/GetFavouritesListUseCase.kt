/*
 * Loads the favourites from the data provider under a chosen data policy and turns the stored
 * records into domain favourites. The dispatchers are handed to the UseCase base class. Process
 * then branches on the provider's result: a success is mapped and rewrapped, and an error is
 * returned as is.
 */
package com.alsavex.myportal.modules.favourites.domain.usecases

import com.alsavex.myportal.modules.favourites.data.FavouritesDataProvider
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.alsavex.myportal.modules.favourites.domain.mappers.DBFavouriteToFavouriteMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetFavouritesListUseCase(
    private val favouritesDataProvider: FavouritesDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<GetFavouritesListUseCase.Params, List<Favourite>>(dispatchers) {

    override val name = "GetFavouritesListUseCase"

    override suspend fun process(params: Params): Result<List<Favourite>> {

        // The mapper holds no fields, so building a fresh one on each call keeps no state between
        // calls.
        val mapper = DBFavouriteToFavouriteMapper()

        // An error from the provider is returned unchanged and never reaches the mapper.
        return when (val favourites = favouritesDataProvider.getFavourites(params.policy)) {
            is Result.Success -> {
                favourites
                    .data
                    .let(mapper::map)
                    .toSuccessOrNotFoundResult()
            }

            is Result.Error -> favourites
        }
    }

    /**
     * A caller who passes no policy gets RELAXED.
     */
    data class Params(val policy: DataPolicy = DataPolicy.RELAXED)
}
