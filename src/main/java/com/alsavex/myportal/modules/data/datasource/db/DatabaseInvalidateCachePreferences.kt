/*
 * Keeps a one-shot flag in a private shared-preferences file. The first call to
 * isInvalidateCacheRequired returns true and stores false, so later calls return false until that
 * file is cleared.
 */
package com.alsavex.myportal.modules.data.datasource.db

import android.content.Context
import androidx.core.content.edit

/**
 * Reports once whether the database cache has to be invalidated.
 */
class DatabaseInvalidateCachePreferences(context: Context)
{
    companion object
    {
        private const val PREFS_NAME = "databaseForceUpdatePrefs"
        // Renaming this key makes every install read the default true again, which triggers one
        // more invalidation.
        private const val PREF_DATABASE_INVALIDATE_CACHE = "databaseInvalidateCacheV5"
    }

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isInvalidateCacheRequired(): Boolean
    {
        val invalidateCache = preferences.getBoolean(PREF_DATABASE_INVALIDATE_CACHE, true)
        if (invalidateCache)
        {
            // once read we don't trigger it again
            setIsInvalidateCacheRequired(false)
        }
        return invalidateCache
    }

    private fun setIsInvalidateCacheRequired(required: Boolean)
    {
        preferences.edit {
            putBoolean(PREF_DATABASE_INVALIDATE_CACHE, required)
        }
    }
}
