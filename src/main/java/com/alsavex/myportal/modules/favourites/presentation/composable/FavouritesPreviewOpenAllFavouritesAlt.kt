/*
 * Behaves the same as FavouritesPreviewOpenAllFavourites. Each call runs openAllFavourites on the
 * held context, passing the held navigator, and takes no input of its own.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context

import com.alsavex.myportal.configurations.MyPortalNavigator

internal class FavouritesPreviewOpenAllFavouritesAlt(private val context: Context, private val myPortalNavigator: MyPortalNavigator): () -> Unit {
    override fun invoke() { context.openAllFavourites(myPortalNavigator) }
}
