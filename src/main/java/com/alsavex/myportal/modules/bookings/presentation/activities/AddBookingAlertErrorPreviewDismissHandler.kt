/*
 * A no-argument callback whose invocation changes nothing and returns immediately.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertErrorPreviewDismissHandler : () -> Unit {

    override fun invoke() {}
}
