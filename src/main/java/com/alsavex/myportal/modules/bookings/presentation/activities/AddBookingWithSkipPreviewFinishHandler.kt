/*
 * Holds one shared no-argument callback object whose invoke returns without doing anything.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * A singleton callback that does nothing when called.
 */
object AddBookingWithSkipPreviewFinishHandler: () -> Unit {
    override fun invoke() { }
}
