/*
 * Navigates to the past bookings list through the params' navigator with the held Context, then
 * requests an expanded-state change from the caller.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context

class PastBookingsNavigationAction(
    private val contentParams: MenuDashboardScreenParams,
    private val context: Context,
    private val onExpandedChangeRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contentParams.navigator.navigateToPastBookingsList(context)
        onExpandedChangeRequest()
    }
}
