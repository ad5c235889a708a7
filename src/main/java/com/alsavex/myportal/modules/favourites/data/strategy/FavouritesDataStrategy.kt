/*
 * Gives the generic data strategy the favourites timings, in minutes: 5 for normal expiration and
 * 60 for fatal expiration.
 */
package com.alsavex.myportal.modules.favourites.data.strategy

import android.content.Context
import com.welriria.core.data.strategy.DataStrategy

class FavouritesDataStrategy(context: Context) : DataStrategy(context, FAVOURITES_EXPIRATION_TIME_IN_MINUTES, FAVOURITES_FATAL_EXPIRATION_TIME_IN_MINUTES) {

    companion object {
        private const val FAVOURITES_EXPIRATION_TIME_IN_MINUTES = 5
        private const val FAVOURITES_FATAL_EXPIRATION_TIME_IN_MINUTES = 60
    }
}
