/*
 * Sends analytics to Firebase Analytics through one instance taken from the given context. Screen
 * visits are rebuilt as SCREEN_VIEW events and routed through trackEvent, so each event ends in
 * logEvent.
 */
package com.welriria.core.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(val context: Context) : AnalyticsTracker {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackScreenVisited(screenId: String, params: Bundle?) {
        // A fresh bundle is filled so the caller's params object is left unchanged when screen
        // keys are added.
        val newBundle = Bundle()
        params?.let {
            newBundle.putAll(it)
        }
        // Keys written after putAll override same-named keys from params; screenId fills name,
        // class and ID.
        newBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenId)
        newBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenId)
        newBundle.putString(SundioAnalytics.EventParam.ID.value, screenId)
        trackEvent(FirebaseAnalytics.Event.SCREEN_VIEW, newBundle)
    }

    @Deprecated("Use the trackScreenVisited without activity argument")
    override fun trackScreenVisited(activity: Activity, screenId: String, params: Bundle?) {
        // The activity is ignored.
        trackScreenVisited(screenId, params)
    }

    override fun trackEvent(eventType: String, params: Bundle) {
        analytics.logEvent(eventType, params)
    }

    override fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }
}
