/*
 * Records an analytics screen visit for the dashboard's not-logged-in state on every invocation.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import com.welriria.core.analytics.SundioAnalytics

data object NotLoggedScreenTracker : () -> Unit {
    override fun invoke() {
        SundioAnalytics.trackScreenVisited("Dashboard - NotLoggedIn")
    }
}
