/*
 * Fetches and activates Firebase Remote Config, with a stored invalidation flag deciding how old
 * cached values may be. fetchRemoteConfig reads that flag through getRemoteConfigSettings before
 * fetching, and clears it only after success, so a failed fetch leaves it set for the retry.
 * Failures come back as logged Result.Error values instead of being thrown.
 */
package com.welriria.core.data.datasource.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.log.SundioLog
import kotlinx.coroutines.tasks.await
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

open class FirebaseManager(context: Context) : DIAware {

    override val di: DI by closestDI(context)

    private val debugMode: Boolean by instance(tag = "DI_DATA_MODULE_IS_DEBUG")

    private val preferences: FirebasePreferences = FirebasePreferences(context)

    suspend fun fetchRemoteConfig(): Result<Unit> {
        val error = UnavailableException()
        return try {
            FirebaseRemoteConfig.getInstance().apply {
                setDefaultsAsync(FirebaseConfig.FIREBASE_REMOTECONFIG_DEFAULTS_FILE).await()
                setConfigSettingsAsync(getRemoteConfigSettings()).await()
                fetchAndActivate().await()
            }
            // Reached only when all three awaited steps succeed; outside debug mode, later calls
            // then use the 600-second interval.
            invalidateRemoteConfigCache(false)
            Unit.toResult(error)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (e: Throwable) {
            // Non-exception throwables are reported as unexpected failures
            Result.Error(UnexpectedException())
        }
            .also { if (it is Result.Error) SundioLog.e(TAG, it.exception, true) }
    }

    /**
     * Callers set the flag (true by default) so that the next fetch outside debug mode uses a zero
     * interval.
     */
    fun invalidateRemoteConfigCache(invalidate: Boolean = true) {
        preferences.setRemoteConfigCacheInvalidated(invalidate)
    }

    private fun getRemoteConfigSettings(): FirebaseRemoteConfigSettings {
        // Debug mode wins and always gives 10 seconds; otherwise a set flag gives 0, which forces
        // a server fetch, and a cleared flag gives 600.
        val mfis = when {
            debugMode -> 10L
            preferences.isRemoteConfigCacheInvalidated() -> 0L
            else -> 600L
        }

        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(mfis)
            .setFetchTimeoutInSeconds(10L)
            .build()
    }

    companion object {
        private const val TAG = "FirebaseManager"
    }
}
