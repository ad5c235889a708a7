/*
 * Provides a single shared string callback object, and every call returns at once without reading
 * its argument.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

/**
 * Ignores the given text; a shared no-op with a string parameter.
 */
object AddBookingWithSkipPreviewLastNameChangeHandler: (String) -> Unit {
    override fun invoke(s: String) { }
}
