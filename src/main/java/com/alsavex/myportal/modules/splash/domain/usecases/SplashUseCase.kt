package com.alsavex.myportal.modules.splash.domain.usecases

import android.content.Context

import com.alsavex.myportal.common.ForceLogoutPreferences
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.data.datasource.db.DatabaseInvalidateCachePreferences
import com.alsavex.myportal.modules.splash.data.SplashDataProvider
import com.alsavex.myportal.modules.splash.data.datasource.firebase.entities.AppStatus
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usecases.UpdateConfigurationsUseCase
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.extensions.launchNonCancellable
import com.welriria.core.log.SundioLog

import kotlinx.coroutines.coroutineScope

class SplashUseCase(
    private val context: Context,
    private val logoutUseCase: LogoutUseCase,
    private val updateConfigurationsUseCase: UpdateConfigurationsUseCase,
    private val getUserSelfUseCase: GetUserSelfUseCase,
    dispatcherProvider: DispatcherProvider
) : UseCase<SplashUseCase.Params, SplashUseCase.Response>(dispatchers = dispatcherProvider) {

    enum class UpdateConfigurationsResult {
        UPDATE_CONFIGURATIONS_RESULT_NOTHING,
        UPDATE_CONFIGURATIONS_RESULT_RESTART,
        UPDATE_CONFIGURATIONS_RESULT_BLOCK
    }

    data class Response(val appStatus: AppStatus,
                        val logoutForced: Boolean,
                        val updateConfigurations: UpdateConfigurationsResult) {

        companion object {

            /**
             * Convenience factory
             */
            fun createInstance(
                logoutForced: Boolean? = null,
                appStatus: AppStatus? = null,
                updateConfigurations: UpdateConfigurationsResult? = null,
                appVersionChanged: Boolean
            ): Response {

                // A null updateConfigurations becomes BLOCK when the app version changed and
                // NOTHING otherwise. buildResult always passes a mapped, non-null value, so this
                // fallback applies only to other callers.
                val updateConfigurationsApp = updateConfigurations
                    ?: if (appVersionChanged) UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_BLOCK
                    else UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_NOTHING

                // Null appStatus falls back to the default status, and null logoutForced falls
                // back to false.
                val appStatusApp = appStatus ?: AppStatus.buildDefault()
                val logoutForcedApp = logoutForced ?: false

                return Response(appStatusApp, logoutForcedApp, updateConfigurationsApp)
            }
        }
    }

    data class Params(
        // Current app version name
        val currentAppVersionName: String,
        // Whether the app version has changed
        val appVersionChanged: Boolean
    )

    override val name: String = "SplashUseCase"

    /**
     * Every path ends in buildResult, so this returns Result.Success unless a call throws; an app
     * status or configuration failure only changes the fields of the Response.
     */
    override suspend fun process(params: Params): Result<Response> {

        // Note: the logout check runs before the invalidate cache operation
        val logoutUseCaseRequired = checkLogoutRequired()

        // Check if cache clear is necessary to invalidate local cached data
        invalidateLocalCacheIfNeeded()

        // If a Forced Logout is required, execute the use case. Otherwise, execute the other operations.
        val result: Result<Response> =
            if (logoutUseCaseRequired) executeForceLogoutUseCase(params)
            else executeAppStatusUseCase(params, logoutForced = false)

        return result
    }

    private suspend fun executeForceLogoutUseCase(params: Params): Result<Response> {

        // Execute force logout before the rest of the operations
        logoutUseCase.execute(
            params = LogoutUseCase.Params(forceLogout = true)
        )

        return executeAppStatusUseCase(params, logoutForced = true)
    }

    private suspend fun executeAppStatusUseCase(
        params: Params,
        logoutForced: Boolean
    ): Result<Response> {
        var result: Result<Response>
        val splashRepository = SplashDataProvider(context)

        val appStatusUseCaseResult = splashRepository.getAppStatus()

        when (appStatusUseCaseResult) {
            // When the app status is retrieved we move to the configurations update with the data response
            is Result.Success -> {
                result = executeUpdateConfigurationsUseCase(params, appStatusUseCaseResult.data, logoutForced)
            }
            // When the app status fails we move to the configurations update without the data response
            is Result.Error -> {
                SundioLog.d("MyPortal", "SplashUseCase process exception: ${appStatusUseCaseResult.exception.message}", true)
                result = executeUpdateConfigurationsUseCase(params, null, logoutForced)
            }
        }

        return result
    }

    private suspend fun executeUpdateConfigurationsUseCase(
        params: Params,
        appStatus: AppStatus?,
        logoutForced: Boolean): Result<Response> {

        val result: Result<Response>

        // Note: wait longer for the configurations when the app version has changed
        val updateConfigurationsUseCaseCallTimeout =
            if (params.appVersionChanged) 30000L
            else DEFAULT_NON_APP_UPDATE_TIMEOUT_MILLIS

        val updateConfigurationsUseCaseParams = UpdateConfigurationsUseCase.Params(
            currentAppVersionName = params.currentAppVersionName,
            appVersionChanged = params.appVersionChanged
        )

        // Execute the "get app's configurations" operation
        val updateConfigurationsUseCaseResult = updateConfigurationsUseCase.execute(
            params = updateConfigurationsUseCaseParams,
            timeoutMillis = updateConfigurationsUseCaseCallTimeout
        )

        // Get the action
        val action = (updateConfigurationsUseCaseResult as? Result.Success)?.data

        // A forced logout requested by the configurations runs even if a logout already ran in
        // this process, so both can happen in one launch.
        if (action == UpdateConfigurationsUseCase.Action.ACTION_FORCE_LOGOUT_AND_RESTART) {
            result = executeForceLogoutUseCaseAfterConfigurations(params, action, appStatus, logoutForced)
        } else {

            executeGetUserSelf()

            result = buildResult(action, appStatus, logoutForced, params.appVersionChanged)
        }

        return result
    }

    /**
     * The logoutForced value is passed through unchanged, so Response.logoutForced reports only
     * the scopes-driven logout, not this one.
     */
    private suspend fun executeForceLogoutUseCaseAfterConfigurations(
        params: Params,
        updateConfigurationsUseCaseResult: UpdateConfigurationsUseCase.Action?,
        appStatus: AppStatus?,
        logoutForced: Boolean): Result<Response> {

        // Execute force logout before the rest of the operations
        logoutUseCase.execute(
            params = LogoutUseCase.Params(forceLogout = true)
        )

        executeGetUserSelf()

        return buildResult(updateConfigurationsUseCaseResult, appStatus, logoutForced, params.appVersionChanged)
    }

    private suspend fun executeGetUserSelf() {

        // Note: get user data after the configurations, in a non-cancellable coroutine
        coroutineScope {

            // Non-cancellable, so the user fetch still completes if the caller is cancelled
            // mid-way.
            launchNonCancellable {

                val myPortalPreferences = MyPortalPreferences(context)
                val isUserLogged: Boolean = myPortalPreferences.getIsUserLogged()
                val userId = myPortalPreferences.getUserId()

                // Note: the user information is only retrieved from the API when the user is logged
                // but the ID is -1

                if (isUserLogged && userId == -1L) {
                    // Ensure user data is up-to-date ignoring the result
                    getUserSelfUseCase.execute(
                        params = Unit
                    )
                }
            }
        }
    }

    private fun checkLogoutRequired(): Boolean {
        val myPortalPreferences = MyPortalPreferences(context)
        val forceLogoutPreferences = ForceLogoutPreferences(context)

        // Check if logout required
        val isUserLogged: Boolean = myPortalPreferences.getIsUserLogged()
        val isScopesUpdated: Boolean = forceLogoutPreferences.getIsScopesUpdated()
        // Logout is required only for a logged-in user whose scopes flag was never set, so it
        // triggers at most once per stored preferences.
        val logoutRequired: Boolean = isUserLogged && !isScopesUpdated

        // Requires logout only first time
        forceLogoutPreferences.setIsScopesUpdated(true)

        return logoutRequired
    }

    private fun buildResult(
        updateConfigurationsUseCaseResult: UpdateConfigurationsUseCase.Action?,
        appStatus: AppStatus?,
        logoutForced: Boolean,
        appVersionChanged: Boolean): Result<Response> {

        val splashUseCaseUpdateConfigurationsResult = mapUpdateConfigurationsUseCaseResultToSplashUseCaseResult(updateConfigurationsUseCaseResult)

        return Result.Success(
            Response.createInstance(
                logoutForced = logoutForced,
                appStatus = appStatus,
                updateConfigurations = splashUseCaseUpdateConfigurationsResult,
                appVersionChanged = appVersionChanged)
        )
    }

    private fun mapUpdateConfigurationsUseCaseResultToSplashUseCaseResult(
        updateConfigurations: UpdateConfigurationsUseCase.Action?): UpdateConfigurationsResult {

        return when (updateConfigurations) {
            UpdateConfigurationsUseCase.Action.ACTION_NOTHING -> UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_NOTHING
            UpdateConfigurationsUseCase.Action.ACTION_RESTART -> UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_RESTART
            // Both restart actions give RESTART; the logout part has already run before this
            // mapping.
            UpdateConfigurationsUseCase.Action.ACTION_FORCE_LOGOUT_AND_RESTART -> UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_RESTART
            UpdateConfigurationsUseCase.Action.ACTION_BLOCK -> UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_BLOCK
            else -> UpdateConfigurationsResult.UPDATE_CONFIGURATIONS_RESULT_NOTHING
        }
    }

    private fun invalidateLocalCacheIfNeeded() {

        val preferences = DatabaseInvalidateCachePreferences(context)
        val invalidateDatabaseLocalCacheRequired = preferences.isInvalidateCacheRequired()

        // If it's required to invalidate database's cache, then clear the cached times
        if (invalidateDatabaseLocalCacheRequired) {
            DataStrategyHelper.clearCachedTimes(context)
        }
    }

    companion object {

        // Note: Maximum time to wait to retrieve the application's configurations in order to keep them up to date
        private const val DEFAULT_NON_APP_UPDATE_TIMEOUT_MILLIS = 1000L * 5 // 5 seconds
    }
}
