/*
 * Raises the activity's window to full brightness while the observed lifecycle is resumed, and on
 * pause restores the brightness read at construction. The initial read and every change go through
 * the weak reference, so nothing happens once the activity is gone.
 */
package com.welriria.core.observers

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.lang.ref.WeakReference

class ScreenBrightnessLifecycleObserver(private val activity: WeakReference<Activity?>) : LifecycleObserver {

    /**
     * Stays 0.5 only if the activity was already gone when the observer was built.
     */
    private var defaultScreenBrightness: Float = 0.5f

    init {
        activity.get()?.run {
            defaultScreenBrightness = window.attributes.screenBrightness
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lightUp() = adjustScreenBrightness(1f)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lightDown() = adjustScreenBrightness(defaultScreenBrightness)

    private fun adjustScreenBrightness(brightness: Float) {
        activity.get()?.run {
            val attributes = window.attributes
            attributes.screenBrightness = brightness
            // Reassigning the attributes is what applies the new brightness to the window.
            window.attributes = attributes
        }
    }
}
