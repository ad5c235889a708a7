/*
 * Logs the user out, normally by telling the server first and clearing local state only if that
 * call succeeds. The server logout needs the installation id and push token from
 * GetPushNotificationTokenUseCase. A failure at either step is returned unchanged and leaves local
 * data in place. Setting forceLogout bypasses both steps.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import android.content.Context
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.welriria.bento.theme.Bento
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.classes.Result
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class MyPortalLogoutUseCase(
    private val context: Context,
    private val loginDataProvider: LoginDataProvider,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    dispatchers: DispatcherProvider,
) : UseCase<MyPortalLogoutUseCase.Params, Unit>(dispatchers = dispatchers) {

    override val name = "MyPortalLogoutUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        // A forced logout skips the remote call and only clears local data.
        if (params.forceLogout) {
            return localLogout()
        }

        // Only a successful server logout leads to local clearing, so after an error the user
        // stays signed in locally.
        return when (val result = remoteLogout()) {
            is Result.Success -> localLogout()
            is Result.Error -> result
        }
    }

    private suspend fun remoteLogout(): Result<Unit> {
        // If the push token cannot be obtained, the server is never contacted and its Error
        // becomes the logout result.
        return when (val result = getPushNotificationTokenUseCase.execute(Unit)) {
            is Result.Success -> loginDataProvider.logout(
                installationId = result.data.installationId,
                pushToken = result.data.token
            )
            is Result.Error -> result
        }
    }

    /**
     * Wipes the database tables, preferences, cached data-strategy times and stored login token,
     * then resets analytics and theme state. Exceptions from these calls are not caught here, so a
     * later step is skipped if an earlier one throws.
     */
    private suspend fun localLogout(): Result<Unit> {
        MyPortalDatabase.getInstance(context).clearAllTables()
        MyPortalPreferences(context).resetPreferences()
        DataStrategyHelper.clearCachedTimes(context)
        LoginTokenProvider.getInstance(context).clearToken()
        // Passing null clears the analytics customer id left by the previous user.
        SundioAnalytics.setCustomerIdProperty(null)
        Bento.setThemeColorsByPublicationCode(null)
        return Result.Success(Unit)
    }

    data class Params(
        val forceLogout: Boolean
    )
}
