/*
 * Stand-in for com.crowdin.platform.Crowdin of the Crowdin Android SDK (com.crowdin.platform:sdk),
 * which no registry serves. Only the members the app calls: init and wrapContext.
 */
package com.crowdin.platform

import android.content.Context

/**
 * Over-the-air translations. This stand-in never downloads a distribution, so while none is loaded
 * (always, here) the wrapped context is the given one and strings stay as the app ships them.
 */
object Crowdin {

    @Volatile
    private var config: CrowdinConfig? = null

    /**
     * Only stores the config; the real SDK also starts loading translations here.
     */
    fun init(context: Context, crowdinConfig: CrowdinConfig) {
        config = crowdinConfig
    }

    fun isInitialized(): Boolean = config != null

    /**
     * The context to attach to an activity: the given context as is, since no distribution is
     * loaded.
     */
    fun wrapContext(context: Context): Context = context
}
