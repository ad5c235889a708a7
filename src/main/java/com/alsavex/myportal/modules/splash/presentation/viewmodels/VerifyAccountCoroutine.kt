/*
 * Runs the verify account request for a deep link and reports the outcome to the state machine as
 * an action: AccountVerified on success, AccountVerifiedError otherwise. The steps run in order:
 * the token must be non-blank, the link's uri must set a contact domain, and only then does the
 * use case run. Each failing step sends its error and returns, so every call sends exactly one
 * action.
 */
package com.alsavex.myportal.modules.splash.presentation.viewmodels

import android.content.Context
import com.alsavex.myportal.modules.login.domain.entities.VerifyAccountLink
import com.alsavex.myportal.modules.login.domain.usecases.VerifyAccountUseCase
import com.welriria.core.classes.Result
import com.welriria.core.data.exception.UnexpectedException

internal suspend fun SplashViewModel.runVerifyAccount(
    deepLink: VerifyAccountLink,
    updatedContext: Context,
) {
    // A null or blank token sends AccountVerifiedError with a null exception. In VerifyingAccount,
    // that null leads to the plain Error state, not AccountAlreadyVerified.
    val token = deepLink.token
    if (token.isNullOrBlank()) {
        stateMachine.transition(
            SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError(
                exception = null,
                updatedContext
            )
        )
        return
    }

    if (!setCurrentContactDomainByUri(deepLink.uri)) {
        stateMachine.transition(
            SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError(
                exception = null,
                updatedContext
            )
        )
        return
    }

    val params = VerifyAccountUseCase.Params(token)
    when (val result = verifyAccountUseCase.execute(params)) {
        is Result.Success -> {
            // A success whose data is blank, such as an empty string, still counts as an error and
            // carries an UnexpectedException.
            if (result.data.isNotBlank()) {
                stateMachine.transition(
                    SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerified(
                        autoLoginToken = result.data,
                        updatedContext = updatedContext
                    )
                )
            } else {
                stateMachine.transition(
                    SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError(
                        exception = UnexpectedException(
                            "Auto login token from verify account use case is blank"
                        ),
                        updatedContext = updatedContext
                    )
                )
            }
        }

        is Result.Error -> {
            stateMachine.transition(
                SplashViewModel.Action.DeepLink.VerifyAccount.AccountVerifiedError(
                    exception = result.exception,
                    updatedContext = updatedContext
                )
            )
        }
    }
}
