/*
 * Writes analytics calls as info log lines under the given tag instead of sending them to a
 * backend. The public methods funnel into two private formatters, and screen visits become
 * SCREEN_VIEW events with the screen ID added to a copy of params.
 */
package com.welriria.core.analytics

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.welriria.core.log.SundioLog

class LogcatTracker(private val tag: String) : AnalyticsTracker {
    override fun trackScreenVisited(screenId: String, params: Bundle?) {
        val newBundle = Bundle()
        params?.let {
            newBundle.putAll(it)
        }
        // Unlike the Firebase tracker, no screen name or class keys are added; this ID overrides
        // any same-named key in params.
        newBundle.putString(SundioAnalytics.EventParam.ID.value, screenId)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, newBundle)
    }

    @Deprecated("Use the trackScreenVisited without activity argument")
    override fun trackScreenVisited(activity: Activity, screenId: String, params: Bundle?) {
        trackScreenVisited(screenId, params)
    }

    override fun trackEvent(eventType: String, params: Bundle) {
        logEvent(eventType, params)
    }

    override fun setUserProperty(name: String, value: String?) {
        logUserProperty(name, value)
    }

    private fun logEvent(eventType: String, params: Bundle) {
        // Params appear through the Bundle's own toString.
        SundioLog.i(tag, "Event: $eventType Params: $params", false)
    }

    private fun logUserProperty(name: String, value: String?) {
        // A null value is printed as the text null.
        SundioLog.i(tag, "User Property: $name Value: $value", false)
    }
}
