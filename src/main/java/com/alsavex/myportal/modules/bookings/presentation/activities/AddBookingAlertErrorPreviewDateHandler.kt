/*
 * A callback taking a Date that discards the value and does nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

object AddBookingAlertErrorPreviewDateHandler : (Date) -> Unit {

    override fun invoke(it: Date) {}
}
