/*
 * A String callback with an empty body that ignores its argument.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingFieldErrorPreviewTextHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
