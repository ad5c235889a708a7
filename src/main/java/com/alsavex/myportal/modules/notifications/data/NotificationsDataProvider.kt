/*
 * Handles push-notification registration. It reads the Firebase installation ID and messaging
 * token, and sends both to the backend through NotificationsApiManager. Each suspend method wraps
 * its call in a Result: a caught Exception becomes an error as it is, and any other Throwable
 * becomes UnexpectedException. Error results then pass through mapError, so callers receive
 * exceptions from DataProviderExceptionFactory.
 */
package com.alsavex.myportal.modules.notifications.data

import android.content.Context

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.alsavex.myportal.modules.notifications.data.datasource.api.NotificationsApiManager
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException

import kotlinx.coroutines.tasks.await

class NotificationsDataProvider(context: Context) : DataProvider(context, UserCatalog(context)) {

    /**
     * Built from this provider's apiParams and the UserCatalog handed to the DataProvider
     * superclass.
     */
    private val api = NotificationsApiManager(context, ApiConfig.getInstance(context, this.apiParams), apiParams, userCatalog)

    /**
     * A successful API call yields a response whose success flag toSuccessOrNotFoundResult turns
     * into the final Result, while errors skip that step.
     */
    suspend fun addPushNotificationToken(installationId: String, pushToken: String): Result<Boolean> {
        return try {
            this.api.addPushNotificationToken(installationId, pushToken)
                .toResult(UnavailableException())

        } catch (e: Exception) {
            Result.Error(e)

        } catch (e: Throwable) {
            // Because Exception is caught first, only non-Exception throwables such as Errors
            // reach this branch, and their original cause is dropped.
            Result.Error(UnexpectedException())

        }.let { result ->
            when (result) {
                is Result.Success -> result.data.successResponse.success.toSuccessOrNotFoundResult()
                is Result.Error -> result
            }
        }.mapError()
    }

    suspend fun getInstallationId(): Result<String> {
        // On success the raw ID gets an "Android-" prefix, so an ID of "abc123" is returned as
        // "Android-abc123".
        return try {
            FirebaseInstallations.getInstance()
                .id
                .await()
                .toResult(UnavailableException())
        } catch (e: Exception) {
            Result.Error(e)

        } catch (e: Throwable) {
            Result.Error(UnexpectedException())

        }.let { result ->
            when (result) {
                is Result.Success -> Result.Success("Android-${result.data}")
                is Result.Error -> result
            }
        }.mapError()
    }

    /**
     * Unlike the other two methods, this one returns the token unchanged apart from error mapping.
     */
    suspend fun getToken(): Result<String> {
        return try {
            FirebaseMessaging.getInstance()
                    .token
                    .await()
                    .toResult(UnavailableException())
        } catch (e: Exception) {
            Result.Error(e)

        } catch (e: Throwable) {
            Result.Error(UnexpectedException())

        }.mapError()
    }

    // Converts the exception of an error result into a data provider exception.
    private fun <T> Result<T>.mapError(): Result<T> = when (this) {
        is Result.Success -> this
        is Result.Error -> Result.Error(DataProviderExceptionFactory.create(exception))
    }
}
