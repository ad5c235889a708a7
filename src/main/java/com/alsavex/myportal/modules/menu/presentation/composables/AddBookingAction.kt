/*
 * Opens the add-booking flow through the screen params, then asks the caller to change the
 * expanded state, in that order.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

class AddBookingAction(
    private val contentParams: MenuDashboardScreenParams,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.openAddBooking.invoke()
        onExpandedChangeRequest()
    }
}
