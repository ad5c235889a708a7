/*
 * Sends the initial tab index unchanged to the analytics callback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private suspend fun reportFlightInitialTab(onTabChangedAnalytics : (index : Int) -> Unit, initialTab : Int) {
    onTabChangedAnalytics(initialTab)
}
