/*
 * Accepts a String and ignores it; the call leaves everything unchanged.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertNotSpecificErrorPreviewTextHandler : (String) -> Unit {

    override fun invoke(it: String) {}
}
