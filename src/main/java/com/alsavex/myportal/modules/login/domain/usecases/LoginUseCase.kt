/*
 * Signs a user in by checking that the credentials are not blank and passing them to
 * LoginDataProvider. Only after the provider succeeds does it fetch the user's own data through
 * GetUserSelfUseCase, and then it may publish LoginSuccess on the EventBus.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import com.alsavex.myportal.events.LoginSuccess
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.eventbus.EventBus
import com.welriria.core.extensions.launchNonCancellable
import kotlinx.coroutines.coroutineScope

class LoginUseCase(
    private val loginDataProvider: LoginDataProvider,
    private val getUserSelfUseCase: GetUserSelfUseCase,
    dispatchers: DispatcherProvider,
) : UseCase<LoginUseCase.Params, Unit>(dispatchers = dispatchers) {

    override val name = "LoginUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        // Blank input never reaches the provider, so a whitespace-only password fails fast with
        // InvalidArgumentsException.
        if (params.email.isBlank() || params.password.isBlank()) {
            return Result.Error(InvalidArgumentsException("email and/or password are blank"))
        }

        val result = loginDataProvider.login(
            email = params.email,
            password = params.password
        )

        // A failed login is returned unchanged, so neither the self-user fetch nor the event
        // happens.
        if (result !is Result.Success) {
            return result
        }

        // The fetch's Result is discarded, so a failure there does not change the login result
        // returned below.
        executeGetUserSelf()

        if (params.publishEvents) {
            EventBus.publish(LoginSuccess)
        }

        return result
    }

    private suspend fun executeGetUserSelf() {
        // coroutineScope waits for coroutines started inside it, so process should not continue
        // until the launched fetch finishes.
        coroutineScope {
            launchNonCancellable {
                getUserSelfUseCase.execute(Unit)
            }
        }
    }

    data class Params(
        val email: String,
        val password: String,
        val publishEvents: Boolean = true
    )
}
