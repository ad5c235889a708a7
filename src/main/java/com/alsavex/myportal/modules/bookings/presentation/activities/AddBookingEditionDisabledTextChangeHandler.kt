/*
 * A String callback that ignores the new text and does nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingEditionDisabledTextChangeHandler : (String) -> Unit {

    override fun invoke(it: String) {}
}
