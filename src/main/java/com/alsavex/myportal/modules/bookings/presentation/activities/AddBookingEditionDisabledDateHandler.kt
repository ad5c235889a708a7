/*
 * Takes a Date and discards it; invoking this callback has no effect.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import java.util.Date

object AddBookingEditionDisabledDateHandler : (Date) -> Unit {

    override fun invoke(it: Date) {}
}
