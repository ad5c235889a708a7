/*
 * Adapts the list view model to a no-argument callback that forwards each call to its
 * cancelRemoveFavourite method.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel

internal class FavouritesPreviewCancelRemoveAction(private val viewModel: FavouritesListViewModel): () -> Unit {
    override fun invoke() { viewModel.cancelRemoveFavourite() }
}
