/*
 * Contract for recording screen visits, named events with bundled parameters, and user properties,
 * implemented here by Firebase and Logcat trackers.
 */
package com.welriria.core.analytics

import android.app.Activity
import android.os.Bundle

interface AnalyticsTracker {
    fun trackScreenVisited(screenId: String, params: Bundle? = null)

    @Deprecated("Use the trackScreenVisited without activity argument")
    fun trackScreenVisited(activity: Activity, screenId: String, params: Bundle? = null)

    fun trackEvent(eventType: String, params: Bundle)

    fun setUserProperty(name: String, value: String?)
}
