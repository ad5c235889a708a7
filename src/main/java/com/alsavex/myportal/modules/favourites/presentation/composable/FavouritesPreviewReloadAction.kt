/*
 * Adapts the list view model to a no-argument callback that calls its reload method each time it
 * is invoked.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import com.alsavex.myportal.modules.favourites.presentation.viewmodels.FavouritesListViewModel

internal class FavouritesPreviewReloadAction(private val viewModel: FavouritesListViewModel): () -> Unit {
    override fun invoke() { viewModel.reload() }
}
