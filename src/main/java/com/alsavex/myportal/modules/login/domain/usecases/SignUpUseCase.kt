/*
 * Registers an account by passing an email and password to LoginDataProvider.signUp and returning
 * its Result<Unit> as is. Validation runs first in process, so the provider never sees blank
 * input.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class SignUpUseCase(
    private val loginDataProvider: LoginDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<SignUpUseCase.Params, Unit>(dispatchers) {

    data class Params(
        val email: String,
        val password: String
    )

    override val name = "SignUpUseCase"

    override suspend fun process(params: Params): Result<Unit> {
        // Both fields must hold visible characters; an email of " " fails here with
        // InvalidArgumentsException.
        return if (params.email.isNotBlank() && params.password.isNotBlank()) {
            loginDataProvider.signUp(params.email, params.password)
        } else {
            Result.Error(InvalidArgumentsException("email and/or password are blank"))
        }
    }
}
