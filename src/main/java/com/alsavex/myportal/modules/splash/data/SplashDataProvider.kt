/*
 * Returns the app status from SplashFirebaseManager unchanged on success. On error, it passes the
 * error's exception through DataProviderExceptionFactory and returns a new Result.Error, so
 * callers see exceptions produced by that factory.
 */
package com.alsavex.myportal.modules.splash.data

import android.content.Context
import com.alsavex.myportal.modules.splash.data.datasource.firebase.SplashFirebaseManager
import com.alsavex.myportal.modules.splash.data.datasource.firebase.entities.AppStatus
import com.welriria.core.classes.Result
import com.welriria.core.data.DataProviderExceptionFactory

class SplashDataProvider(context: Context) {
    private val firebase: SplashFirebaseManager = SplashFirebaseManager(context)

    suspend fun getAppStatus(): Result<AppStatus> {
        return when (val result = firebase.getAppStatus()) {
            is Result.Success -> result
            is Result.Error -> Result.Error(DataProviderExceptionFactory.create(result.exception))
        }
    }
}
