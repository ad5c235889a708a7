/*
 * A single shared no-argument callback with an empty body, so invoking it has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingFieldErrorPreviewAction: () -> Unit {
    override fun invoke() { }
}
