/*
 * Passes the initial tab index once to the analytics callback.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private suspend fun reportBusInitialTab(onTabChangedAnalytics : (index : Int) -> Unit, initialTab : Int) {
    onTabChangedAnalytics(initialTab)
}
