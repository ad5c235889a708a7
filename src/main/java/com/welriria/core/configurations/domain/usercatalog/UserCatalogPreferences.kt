/*
 * Keeps two optional strings, the current publication code and the current app version, in a
 * private SharedPreferences file. Each getter returns null when its value was never written or was
 * reset. Writes use the androidx edit extension, which by default applies changes asynchronously
 * rather than committing them synchronously.
 */
package com.welriria.core.configurations.domain.usercatalog

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class UserCatalogPreferences(context: Context) {

    companion object {
        private const val PREFS_NAME = "userCatalogPreferences"
        private const val PREF_CURRENT_PUBLICATION_CODE = "currentPublicationCode"
        private const val PREF_CURRENT_APP_VERSION = "currentAppVersion"
    }

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getCurrentPublicationCode(): String? = preferences.getString(PREF_CURRENT_PUBLICATION_CODE, null)

    fun setCurrentPublicationCode(publicationCode: String) = preferences.edit {
        putString(PREF_CURRENT_PUBLICATION_CODE, publicationCode)
    }

    /**
     * Putting null removes the key, so getCurrentPublicationCode returns null again afterwards.
     */
    fun resetCurrentPublicationCode() = preferences.edit {
        putString(PREF_CURRENT_PUBLICATION_CODE, null)
    }

    fun getCurrentAppVersion(): String? = preferences.getString(PREF_CURRENT_APP_VERSION, null)

    fun setCurrentAppVersion(appVersion: String) = preferences.edit {
        putString(PREF_CURRENT_APP_VERSION, appVersion)
    }
}
