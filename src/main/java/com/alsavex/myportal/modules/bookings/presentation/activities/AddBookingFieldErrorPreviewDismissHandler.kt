/*
 * A no-argument callback that does nothing each time it is called.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingFieldErrorPreviewDismissHandler : () -> Unit {
    override fun invoke() {}
}
