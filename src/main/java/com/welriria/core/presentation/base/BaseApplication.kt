/*
 * Tracks whether the whole app process is in the foreground by observing ProcessLifecycleOwner.
 * The flag turns true on the process ON_START and false on ON_STOP, and isInForeground reads it.
 * Until onCreate registers the observer, the flag stays false.
 */
package com.welriria.core.presentation.base

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

open class BaseApplication : Application(), LifecycleObserver {

    private var appInForeground = false

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        appInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        appInForeground = false
    }

    fun isInForeground() = appInForeground
}
