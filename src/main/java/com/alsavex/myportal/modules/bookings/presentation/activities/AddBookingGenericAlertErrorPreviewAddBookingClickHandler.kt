/*
 * As an object, it is one shared instance, the same on every use.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * A singleton callback that does nothing when called.
 */
object AddBookingGenericAlertErrorPreviewAddBookingClickHandler: () -> Unit {
    override fun invoke() { }
}
