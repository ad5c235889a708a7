/*
 * Accepts a String and drops it; calling this callback has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertErrorPreviewTextHandler : (String) -> Unit {

    override fun invoke(it: String) {}
}
