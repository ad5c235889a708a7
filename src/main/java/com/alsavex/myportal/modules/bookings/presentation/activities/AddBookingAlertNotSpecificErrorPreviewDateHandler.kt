/*
 * Takes a Date and ignores it; invoking this callback has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

object AddBookingAlertNotSpecificErrorPreviewDateHandler : (Date) -> Unit {

    override fun invoke(it: Date) {}
}
