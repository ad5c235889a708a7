/*
 * Has the same body as FavouritesPreviewShareFavourite. Each call runs shareFavourite on the held
 * context for the Favourite given.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context

import com.alsavex.myportal.modules.favourites.domain.entities.Favourite

internal class FavouritesPreviewShareFavouriteAlt(private val context: Context): (Favourite) -> Unit {
    override fun invoke(favourite: Favourite) { context.shareFavourite(favourite) }
}
