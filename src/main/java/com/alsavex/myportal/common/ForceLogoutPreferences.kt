/*
 * Persists a single boolean flag in its own private SharedPreferences file; setIsScopesUpdated
 * writes it and getIsScopesUpdated reads it back.
 */
package com.alsavex.myportal.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class ForceLogoutPreferences(context: Context) {

    companion object {
        private const val PREFS_NAME = "forceLogoutPrefs"
        private const val PREF_SCOPES_UPDATED = "scopesUpdatedV14"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setIsScopesUpdated(scopesUpdated: Boolean) {
        preferences.edit {
            putBoolean(PREF_SCOPES_UPDATED, scopesUpdated)
        }
    }

    fun getIsScopesUpdated(): Boolean {
        // With no stored entry, such as on a fresh install or after app data is cleared, this
        // returns false until the setter has run.
        return preferences.getBoolean(PREF_SCOPES_UPDATED, false)
    }
}
