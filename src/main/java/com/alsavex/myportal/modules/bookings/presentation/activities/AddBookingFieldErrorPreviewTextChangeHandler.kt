/*
 * Takes a String and discards it; calling this has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingFieldErrorPreviewTextChangeHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
