/*
 * Marks the given booking as selected in the view model, then asks the caller to change the
 * expanded state. No booking number goes to the screen params.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel

class BookingSelectionFallbackAction(
    private val viewModel: DashboardViewModel,
    private val onExpandedChangeRequest: () -> Unit
) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        viewModel.selectBooking(booking)
        onExpandedChangeRequest()
    }
}
