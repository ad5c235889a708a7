/*
 * A single shared no-argument callback whose empty body makes every invocation a no-op.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

object BookingAddedErrorAlertAction: () -> Unit {
    override fun invoke() { }
}
