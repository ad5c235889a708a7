/*
 * A no-argument callback with an empty body, so calling it changes nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertNotSpecificErrorPreviewConfirmHandler : () -> Unit {

    override fun invoke() {}
}
