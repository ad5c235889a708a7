/*
 * Opens the past bookings list through the params' navigator with the held Context, then asks the
 * caller to change the expanded state afterwards.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context

class PastBookingsNavigationAlternateAction(
    private val contentParams: MenuDashboardScreenParams,
    private val context: Context,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.navigator.navigateToPastBookingsList(context)
        onExpandedChangeRequest()
    }
}
