package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * A singleton callback that does nothing when called.
 */
object AddBookingScreenContentAction5: () -> Unit {
    override fun invoke() { }
}
