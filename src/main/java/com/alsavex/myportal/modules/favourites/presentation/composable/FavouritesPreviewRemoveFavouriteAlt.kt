/*
 * Has the same body as FavouritesPreviewRemoveFavourite. Each invocation passes the held view
 * model and the supplied Favourite to removeFavourite.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel

internal class FavouritesPreviewRemoveFavouriteAlt(private val viewModel: FavouritesListViewModel): (Favourite) -> Unit {
    /**
     * Returns Unit to match the implemented function type, as the expression body passes the
     * result straight through.
     */
    override fun invoke(favourite: Favourite): Unit = removeFavourite(viewModel, favourite)
}
