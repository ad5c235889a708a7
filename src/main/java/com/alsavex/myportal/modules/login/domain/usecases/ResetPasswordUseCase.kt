/*
 * Resets a password by passing the token and new password to LoginDataProvider.resetPassword and
 * returning its Result<String> unchanged. Both inputs are checked first, so blank input returns an
 * InvalidArgumentsException error and the provider is never called.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class ResetPasswordUseCase(
    private val loginDataProvider: LoginDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<ResetPasswordUseCase.Params, String>(dispatchers) {

    data class Params(
        val token: String,
        val newPassword: String
    )

    override val name = "ResetPasswordUseCase"

    override suspend fun process(params: Params): Result<String> {
        // isNotBlank rejects empty and whitespace-only strings, so a new password of "   " takes
        // the error branch.
        return if (params.token.isNotBlank() && params.newPassword.isNotBlank()) {
            loginDataProvider.resetPassword(params.token, params.newPassword)
        } else {
            Result.Error(InvalidArgumentsException("token and/or new password are blank"))
        }
    }
}
