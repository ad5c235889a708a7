/*
 * A String callback that discards any text passed to it, doing nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertNotSpecificErrorPreviewTextChangeHandler : (String) -> Unit {

    override fun invoke(it: String) {}
}
