/*
 * Logs a user in with an auto-login token. A blank token is logged and rejected with an
 * InvalidArgumentsException error, without calling the data provider. Otherwise the provider's
 * autoLogin result decides the outcome. Only on success is LoginSuccess published on the EventBus.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import com.alsavex.myportal.events.LoginSuccess
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus
import com.welriria.core.log.SundioLog

class AutoLoginUseCase(
    private val loginDataProvider: LoginDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<AutoLoginUseCase.Params, Unit>(dispatchers) {
    override val name = "AutoLoginUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        // Whitespace-only input such as "  " also counts as blank.
        return if (params.autoLoginToken.isBlank()) {
            SundioLog.e(
                "MyPortal",
                "Use case $name called with a blank auto login token",
                true
            )
            Result.Error(InvalidArgumentsException("token is blank"))
        } else {
            // Provider errors are returned as they are, and a success value is dropped in favour
            // of Unit.
            when(val result = loginDataProvider.autoLogin(params.autoLoginToken)) {
                is Result.Error -> result
                is Result.Success -> {
                    EventBus.publish(LoginSuccess)
                    Result.Success(Unit)
                }
            }
        }
    }

    data class Params(val autoLoginToken: String)
}
