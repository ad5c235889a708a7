/*
 * A single shared callback that takes a non-null Date and discards it, so calling it changes
 * nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

object AddBookingWithSkipPreviewDate: (Date) -> Unit {
    override fun invoke(p1: Date) { }
}
