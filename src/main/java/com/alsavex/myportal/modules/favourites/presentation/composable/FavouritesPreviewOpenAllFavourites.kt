/*
 * Binds a context and a navigator into a no-argument callback. Each call runs the
 * openAllFavourites extension on that context with the navigator.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context

import com.alsavex.myportal.configurations.MyPortalNavigator

internal class FavouritesPreviewOpenAllFavourites(private val context: Context, private val myPortalNavigator: MyPortalNavigator): () -> Unit {
    override fun invoke() { context.openAllFavourites(myPortalNavigator) }
}
