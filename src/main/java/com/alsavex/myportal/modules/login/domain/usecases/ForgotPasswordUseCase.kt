/*
 * Requests password recovery for an email address. A non-blank address goes to the data provider's
 * recoverPassword, whose Result is returned unchanged. A blank one yields an
 * InvalidArgumentsException error without any provider call.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class ForgotPasswordUseCase(
    private val loginDataProvider: LoginDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<ForgotPasswordUseCase.Params, Unit>(dispatchers) {
    override val name = "ForgotPasswordUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        // Whitespace-only input such as "  " also counts as blank and is rejected.
        return if (params.email.isNotBlank()) {
            loginDataProvider.recoverPassword(params.email)
        } else {
            Result.Error(InvalidArgumentsException("email and/or password are blank"))
        }
    }

    data class Params(val email: String)
}
