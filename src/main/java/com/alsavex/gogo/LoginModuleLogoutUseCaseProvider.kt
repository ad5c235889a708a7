/*
 * Builds a new GogoLogoutUseCase each time a Kodein no-argument binding invokes it, passing the
 * same application context to the use case, its LoginDataProvider and its
 * NotificationsDataProvider. Only the UserCatalog comes from the container; every other
 * collaborator is constructed here, and DefaultDispatcherProvider goes to both use cases.
 */
package com.alsavex.gogo

import android.content.Context
import com.alsavex.gogo.modules.login.domain.usecases.GogoLogoutUseCase
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.notifications.data.NotificationsDataProvider
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal class LoginModuleLogoutUseCaseProvider(private val applicationContext: Context) : (NoArgBindingDI<*>) -> GogoLogoutUseCase {
    override fun invoke(di: NoArgBindingDI<*>): GogoLogoutUseCase =
        GogoLogoutUseCase(
            context = applicationContext,
            loginDataProvider = LoginDataProvider(
                context = applicationContext,
                userCatalog = di.instance<UserCatalog>(tag = "DI_CONFIGURATIONS_USER_CATALOG")
            ),
            dispatchers = DefaultDispatcherProvider,
            getPushNotificationTokenUseCase = GetPushNotificationTokenUseCase(
                notificationsDataProvider = NotificationsDataProvider(context = applicationContext),
                dispatchers = DefaultDispatcherProvider
            )
        )
}
