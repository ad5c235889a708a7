/*
 * Verifies an account from a token by delegating to LoginDataProvider.verifyAccount and returning
 * its Result<String> unchanged. A blank token is logged as an error and answered with
 * InvalidArgumentsException before the provider is reached.
 */
package com.alsavex.myportal.modules.login.domain.usecases

import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.log.SundioLog

class VerifyAccountUseCase(
    private val loginDataProvider: LoginDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<VerifyAccountUseCase.Params, String>(dispatchers) {

    data class Params(
        val verifyToken: String
    )

    override val name = "VerifyAccountUseCase"

    override suspend fun process(params: Params): Result<String> {
        // This guard clause stops empty or whitespace-only tokens, so verifyAccount only ever
        // receives a token with visible characters.
        if (params.verifyToken.isBlank()) {
            val message = "Use case $name called with a blank verify token"
            SundioLog.e("MyPortal", message, true)
            return Result.Error(InvalidArgumentsException("token is blank"))
        }

        return loginDataProvider.verifyAccount(params.verifyToken)
    }
}
