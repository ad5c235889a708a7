/*
 * A String callback that ignores the text it receives, with no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingAlertErrorPreviewTextChangeHandler : (String) -> Unit {

    override fun invoke(it: String) {}
}
