/*
 * Being an object, every caller shares this single instance, and any favourite given to it is
 * simply dropped.
 */
package com.alsavex.myportal.modules.favourites.presentation.composable

import com.alsavex.myportal.modules.favourites.domain.entities.Favourite

/**
 * Does nothing with the favourite; usable where a (Favourite) -> Unit callback is required.
 */
internal object ContentWrapperRemoveFavouriteNoOp : (Favourite) -> Unit {
    override fun invoke(favourite: Favourite) { }
}
