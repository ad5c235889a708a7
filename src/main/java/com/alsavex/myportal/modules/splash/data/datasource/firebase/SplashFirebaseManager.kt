/*
 * Fetches remote config through the inherited fetchRemoteConfig, then reads the status and message
 * strings from the FirebaseRemoteConfig singleton into an AppStatus. When that status forces an
 * update, the remote config cache is invalidated. A fetch error is returned as is, without reading
 * any keys.
 */
package com.alsavex.myportal.modules.splash.data.datasource.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.alsavex.myportal.modules.splash.data.datasource.firebase.entities.AppStatus
import com.welriria.core.classes.Result
import com.welriria.core.data.datasource.firebase.FirebaseManager

class SplashFirebaseManager (context: Context): FirebaseManager(context){

    suspend fun getAppStatus(): Result<AppStatus> {
        return when (val result = fetchRemoteConfig()) {
            is Result.Success -> {
                val statusValue = FirebaseRemoteConfig.getInstance().getString(Companion.FIREBASE_REMOTECONFIG_KEY_STATUS)
                val messageValue = FirebaseRemoteConfig.getInstance().getString(Companion.FIREBASE_REMOTECONFIG_KEY_MESSAGE)
                val appStatus = AppStatus(statusValue, messageValue)

                // Only a forced-update status triggers invalidation, and the same AppStatus is
                // returned in both cases.
                if (appStatus.isUpdateForced()) {
                    invalidateRemoteConfigCache(true)
                }
                Result.Success(appStatus)
            }
            is Result.Error -> result
        }
    }

    companion object{
        /**
         * These are the remote config parameter names read in getAppStatus.
         */
        const val FIREBASE_REMOTECONFIG_KEY_STATUS   = "status"
        const val FIREBASE_REMOTECONFIG_KEY_MESSAGE  = "message"
    }
}
