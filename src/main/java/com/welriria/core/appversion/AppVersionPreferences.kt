/*
 * Stores the current and previous app versions as strings in a private shared-preferences file and
 * parses them back to SemVer when read. Both setters pass commit = true, so the write finishes
 * synchronously before the call returns.
 */
package com.welriria.core.appversion

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.welriria.core.classes.SemVer
import com.welriria.core.classes.toSemVerOrNull

class AppVersionPreferences(context: Context) {
    companion object {
        private const val PREFS_NAME = "appVersionPrefs"
        private const val PREF_CURRENT_VERSION = "currentVersion"
        private const val PREF_PREVIOUS_VERSION = "previousVersion"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getCurrentVersion(): SemVer? {
        val persistedCurrentVersion = preferences.getString(PREF_CURRENT_VERSION, null)
        // A missing or unparseable string gives null. AppVersion then treats that as no stored
        // current version and simply writes the running one.
        return persistedCurrentVersion?.toSemVerOrNull()
    }

    fun setCurrentVersion(semVer: SemVer) {
        preferences.edit(commit = true) {
            putString(PREF_CURRENT_VERSION, semVer.toString())
        }
    }

    fun getPreviousVersion(): SemVer? {
        val persistedPreviousVersion = preferences.getString(PREF_PREVIOUS_VERSION, null)
        return persistedPreviousVersion?.toSemVerOrNull()
    }

    fun setPreviousVersion(semVer: SemVer) {
        preferences.edit(commit = true) {
            putString(PREF_PREVIOUS_VERSION, semVer.toString())
        }
    }
}
