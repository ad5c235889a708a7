/*
 * Records an analytics screen visit for the dashboard's active-holiday state each time this object
 * is invoked.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import com.welriria.core.analytics.SundioAnalytics

data object ActiveBookingScreenTracker : () -> Unit {
    override fun invoke() {
        SundioAnalytics.trackScreenVisited("Dashboard - ActiveHoliday")
    }
}
