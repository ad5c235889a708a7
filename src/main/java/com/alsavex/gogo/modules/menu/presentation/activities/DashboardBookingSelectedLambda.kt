package com.alsavex.gogo.modules.menu.presentation.activities

/**
 * Forwards a booking selection from the dashboard to the given callback.
 */
internal class DashboardBookingSelectedLambda(private val onBookingSelectedChanged: (Long) -> Unit)
    : (Long) -> Unit {
    /**
     * The booking number is passed through unchanged, with no filtering of repeated or zero
     * values.
     */
    override fun invoke(bookingNumber: Long) {
        onBookingSelectedChanged(bookingNumber)
    }
}
