/*
 * Passes the bookings module's timings to the shared DataStrategy base: an expiration of 5 minutes
 * and a fatal expiration of 60 minutes, both given in minutes.
 */
package com.alsavex.myportal.modules.bookings.data.strategy

import android.content.Context

import com.welriria.core.data.strategy.DataStrategy

class BookingsDataStrategy(
    context: Context
) : DataStrategy(
    context = context,
    expirationTimeInMinutes = BOOKINGS_EXPIRATION_TIME_IN_MINUTES,
    fatalExpirationTimeInMinutes = BOOKINGS_FATAL_EXPIRATION_TIME_IN_MINUTES
) {

    companion object {
        private const val BOOKINGS_EXPIRATION_TIME_IN_MINUTES = 5
        private const val BOOKINGS_FATAL_EXPIRATION_TIME_IN_MINUTES = 60
    }
}
