/*
 * Turns a context and a navigator into a single-argument callback for one favourite. The caller
 * supplies the Favourite, and the stored pair completes the openFavourite call.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context

import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite

internal class FavouritesPreviewOpenFavourite(private val context: Context, private val myPortalNavigator: MyPortalNavigator): (Favourite) -> Unit {
    /**
     * The favourite arrives at invoke time, while the context and navigator are fixed when the
     * object is built.
     */
    override fun invoke(favourite: Favourite) { context.openFavourite(favourite, myPortalNavigator) }
}
