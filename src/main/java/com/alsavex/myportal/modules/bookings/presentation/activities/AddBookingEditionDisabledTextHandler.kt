/*
 * Accepts a String and drops it; the call has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingEditionDisabledTextHandler : (String) -> Unit {

    override fun invoke(it: String) {}
}
