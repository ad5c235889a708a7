/*
 * A no-argument callback that, when called, has no effect at all.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertErrorPreviewConfirmHandler : () -> Unit {

    override fun invoke() {}
}
