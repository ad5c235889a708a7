/*
 * Base for logout use cases, whose parameters carry a flag to force the logout.
 */
package com.welriria.core.domain.usecase

abstract class LogoutUseCase(
    dispatchers: DispatcherProvider
) : UseCase<LogoutUseCase.Params, Unit>(
    dispatchers
) {

    data class Params(
        val forceLogout: Boolean
    )
}
