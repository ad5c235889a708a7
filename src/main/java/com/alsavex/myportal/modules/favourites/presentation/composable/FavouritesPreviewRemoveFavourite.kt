/*
 * Adapts the list view model to a per-favourite callback. Each call hands the view model and the
 * given Favourite to the top-level removeFavourite function.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import com.alsavex.myportal.modules.favourites.domain.entities.Favourite
import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel

internal class FavouritesPreviewRemoveFavourite(private val viewModel: FavouritesListViewModel): (Favourite) -> Unit {
    /**
     * The declared Unit return type matches the (Favourite) -> Unit type this class implements.
     */
    override fun invoke(favourite: Favourite): Unit = removeFavourite(viewModel, favourite)
}
