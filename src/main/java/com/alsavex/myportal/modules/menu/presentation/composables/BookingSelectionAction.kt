/*
 * Handles a chosen booking in three steps. The view model selects it, the caller is asked to
 * change the expanded state, and the booking number is then passed to the screen's selection
 * callback.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel

class BookingSelectionAction(
    private val viewModel: DashboardViewModel,
    private val onExpandedChangeRequest: () -> Unit,
    private val contentParams: MenuDashboardScreenParams
) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        viewModel.selectBooking(booking)
        onExpandedChangeRequest()
        contentParams.onBookingSelected.invoke(booking.bookingNumber)
    }
}
