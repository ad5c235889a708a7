/*
 * A no-argument callback that returns at once without doing anything.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingEditionDisabledDismissHandler : () -> Unit {

    override fun invoke() {}
}
