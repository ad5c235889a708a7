/*
 * Adapts the list view model to a no-argument callback that passes it to the top-level
 * confirmRemoveFavourite function on every call.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel

internal class FavouritesPreviewConfirmRemoveAction(private val viewModel: FavouritesListViewModel): () -> Unit {
    override fun invoke() { confirmRemoveFavourite(viewModel) }
}
