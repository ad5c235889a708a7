/*
 * Keeps one flag in a private SharedPreferences file, so an invalidation of the Remote Config
 * cache survives a restart.
 */
package com.welriria.core.data.datasource.firebase

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers whether the Remote Config cache was invalidated, so the next fetch skips the minimum
 * fetch interval even after a restart.
 */
internal class FirebasePreferences(context: Context) {

    companion object {
        private const val PREFS_NAME = "firebasePreferences"
        private const val PREF_REMOTE_CONFIG_CACHE_INVALIDATED = "remoteConfigCacheInvalidated"
    }

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns false when the flag was never written.
     */
    fun isRemoteConfigCacheInvalidated(): Boolean =
        preferences.getBoolean(PREF_REMOTE_CONFIG_CACHE_INVALIDATED, false)

    /**
     * The androidx edit extension applies the change asynchronously: a read right after it sees
     * the new value in memory while the disk write finishes later.
     */
    fun setRemoteConfigCacheInvalidated(invalidated: Boolean) = preferences.edit {
        putBoolean(PREF_REMOTE_CONFIG_CACHE_INVALIDATED, invalidated)
    }
}
