/*
 * Has the same body as FavouritesPreviewOpenFavourite. Each Favourite passed in goes to
 * openFavourite on the held context, along with the held navigator.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import android.content.Context

import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.favourites.domain.entities.Favourite

internal class FavouritesPreviewOpenFavouriteAlt(private val context: Context, private val myPortalNavigator: MyPortalNavigator): (Favourite) -> Unit {
    /**
     * Only the favourite varies between calls, and the context and navigator stay as given to the
     * constructor.
     */
    override fun invoke(favourite: Favourite) { context.openFavourite(favourite, myPortalNavigator) }
}
