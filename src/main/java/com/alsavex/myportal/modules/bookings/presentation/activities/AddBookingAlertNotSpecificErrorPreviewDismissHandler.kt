/*
 * A no-argument callback that does nothing whenever it is called.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertNotSpecificErrorPreviewDismissHandler : () -> Unit {

    override fun invoke() {}
}
