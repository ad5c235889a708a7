/*
 * Runs logout by delegating to MyPortalLogoutUseCase: process builds that use case from the
 * injected context, login data provider, push token use case and inherited dispatchers, maps the
 * params across and returns its result unchanged.
 */
package com.alsavex.gogo.modules.login.domain.usecases

import android.content.Context
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.usecases.MyPortalLogoutUseCase
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.LogoutUseCase

class GogoLogoutUseCase(
    private val context: Context,
    private val loginDataProvider: LoginDataProvider,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    dispatchers: DispatcherProvider
) : LogoutUseCase(dispatchers) {

    override val name: String = "GogoLogoutUseCase"


    /**
     * A new delegate is built on each call, so nothing is held between logouts.
     */
    override suspend fun process(params: Params): Result<Unit> {
        return MyPortalLogoutUseCase(
            context,
            loginDataProvider,
            getPushNotificationTokenUseCase,
            dispatchers
        ).execute(mapParamsToMyPortalParams(params))
    }


    /**
     * Only forceLogout is carried over.
     */
    private fun mapParamsToMyPortalParams(logoutParams: Params) = MyPortalLogoutUseCase.Params(
        forceLogout = logoutParams.forceLogout
    )
}
