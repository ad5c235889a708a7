/*
 * Registers a push token for an installation id by passing both to NotificationsDataProvider. It
 * returns the provider's Result unchanged, so success and failure come from the provider alone.
 */
package com.alsavex.myportal.modules.notifications.domain.usecases

import com.alsavex.myportal.modules.notifications.data.NotificationsDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class AddPushNotificationTokenUseCase(
    private val notificationsDataProvider: NotificationsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<AddPushNotificationTokenUseCase.Params, Boolean>(dispatchers) {

    override val name: String = "AddPushNotificationTokenUseCase"

    override suspend fun process(params: Params): Result<Boolean> =
        notificationsDataProvider.addPushNotificationToken(params.installationId, params.pushToken)

    /**
     * The two values are passed to the provider in this order: installation id first, then token.
     */
    data class Params(val installationId: String, val pushToken: String)
}
