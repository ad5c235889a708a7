/*
 * One object instance serving as a () -> Unit with no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * A singleton callback that does nothing when called.
 */
object AddBookingPreviewFinishHandler: () -> Unit {
    override fun invoke() { }
}
