/*
 * Binds a context into a per-favourite callback that calls the shareFavourite extension on that
 * context for each Favourite passed in.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context

import com.alsavex.myportal.modules.favourites.domain.entities.Favourite

internal class FavouritesPreviewShareFavourite(private val context: Context): (Favourite) -> Unit {
    override fun invoke(favourite: Favourite) { context.shareFavourite(favourite) }
}
