/*
 * A no-argument callback whose body is empty, so calling it does nothing.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object AddBookingEditionDisabledConfirmHandler : () -> Unit {

    override fun invoke() {}
}
