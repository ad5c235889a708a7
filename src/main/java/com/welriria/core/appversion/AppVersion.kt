/*
 * Reports the app's current and previous versions and whether it was installed or upgraded. Every
 * public method first runs updateVersions, which syncs the stored versions with the running
 * version name. The answers are then read from the two stored values.
 */
package com.welriria.core.appversion

import android.content.Context

import com.welriria.core.classes.SemVer
import com.welriria.core.classes.SemVerComparator
import com.welriria.core.classes.toSemVer
import com.welriria.core.extensions.isLessThan
import com.welriria.core.extensions.versionName

import java.util.Comparator

class AppVersion(private val preferences: AppVersionPreferences) {

    fun appExecuted(context: Context) {
        updateVersions(context)
    }

    fun getCurrent(context: Context): SemVer {
        updateVersions(context)
        return context.versionName().toSemVer()
    }

    fun getPrevious(context: Context): SemVer? {
        updateVersions(context)
        return preferences.getPreviousVersion()
    }

    fun hasBeenUpgraded(context: Context, comparator: Comparator<SemVer> = SemVerComparator()): Boolean {
        updateVersions(context)
        val previous = getPrevious(context)
        return previous != null && previous.isLessThan(getCurrent(context), comparator)
    }

    /**
     * This stays true until the version first changes after install, because a previous version is
     * stored only at that point.
     */
    fun hasBeenInstalled(context: Context): Boolean {
        updateVersions(context)
        val previous = getPrevious(context)
        return previous == null
    }

    /**
     * For example, if 1.2.0 is stored and 1.3.0 is running, current becomes 1.3.0 and previous
     * becomes 1.2.0. On first run only current is written. An unchanged version writes nothing.
     */
    private fun updateVersions(context: Context) {
        val currentAppVersion = context.versionName().toSemVer()
        when (val persistedCurrentVersion = preferences.getCurrentVersion()) {
            null -> preferences.setCurrentVersion(currentAppVersion)
            else -> {
                if (persistedCurrentVersion != currentAppVersion) {
                    preferences.setCurrentVersion(currentAppVersion)
                    preferences.setPreviousVersion(persistedCurrentVersion)
                }
            }
        }
    }
}
