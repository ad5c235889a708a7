/*
 * A callable object that, each time it is invoked, reports a visit to the "BookingOverview" screen
 * to analytics.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.welriria.core.analytics.SundioAnalytics

private object BookingOverviewScreenVisitedTracker : () -> Unit by {
    SundioAnalytics.trackScreenVisited("BookingOverview")
}
