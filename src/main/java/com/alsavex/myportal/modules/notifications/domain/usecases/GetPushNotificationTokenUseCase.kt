/*
 * Fetches the installation id and the push token from NotificationsDataProvider. It returns both
 * together only when both calls succeed with non-blank values. Any other outcome becomes a
 * Result.Error.
 */
package com.alsavex.myportal.modules.notifications.domain.usecases

import com.alsavex.myportal.modules.notifications.data.NotificationsDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetPushNotificationTokenUseCase(
    private val notificationsDataProvider: NotificationsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<Unit, GetPushNotificationTokenUseCase.Response>(dispatchers) {

    override val name: String = "GetPushNotificationTokenUseCase"

    override suspend fun process(params: Unit): Result<Response> {

        // Both calls run before either result is checked, so the token is requested even when the
        // id lookup has already failed.
        val result = notificationsDataProvider.getInstallationId() to notificationsDataProvider.getToken()

        // The generic argument in the is-check is erased at runtime, so only the Success class
        // itself is tested.
        return if (result.first is Result.Success<String> && result.second is Result.Success<String>) {
            val installationId = (result.first as Result.Success<String>).data
            val token = (result.second as Result.Success<String>).data
            if (installationId.isNotBlank() && token.isNotBlank()) {
                Result.Success(
                    Response(
                        installationId = installationId,
                        token = token
                    )
                )
            } else {
                // Blank values, e.g. an empty token string, count as failure and produce a generic
                // exception.
                Result.Error(exception = UnexpectedException())
            }
        } else {
            // The installation id's error is used ahead of the token's. If neither result is an
            // Error, UnexpectedException is used.
            Result.Error(
                (result.first as? Result.Error)?.exception
                    ?: (result.second as? Result.Error)?.exception
                    ?: UnexpectedException()
            )
        }
    }

    data class Response(
        val installationId: String,
        val token: String
    )
}
