/*
 * A Date callback whose empty body ignores the given date entirely.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

object AddBookingFieldErrorPreviewDateHandler : (Date) -> Unit {
    override fun invoke(it: Date) {}
}
