/*
 * invoke returns Unit as an expression body, so a booking selected through this callback changes
 * nothing.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import com.alsavex.myportal.modules.bookings.domain.entities.Booking

/**
 * A single shared instance that accepts any booking and does nothing with it.
 */
internal object BookingSelectionNoOp : (Booking) -> Unit {
    override fun invoke(it: Booking) = Unit
}
