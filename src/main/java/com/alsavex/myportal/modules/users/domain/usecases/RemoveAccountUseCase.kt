/*
 * Removes the account through UsersDataProvider and runs LogoutUseCase only when the removal
 * succeeds. A removal error is returned as is, and no logout happens.
 */
package com.alsavex.myportal.modules.users.domain.usecases

import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.welriria.core.classes.Result
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.LogoutUseCase
import com.welriria.core.domain.usecase.UseCase

class RemoveAccountUseCase(
    private val usersDataProvider: UsersDataProvider,
    private val logoutUseCase: LogoutUseCase,
    dispatchers: DispatcherProvider
) : UseCase<Unit, Unit>(dispatchers) {
    override val name = "RemoveAccountUseCase"

    override suspend fun process(params: Unit): Result<Unit> {
        when(val result = usersDataProvider.removeAccount()){
            is Result.Success -> {
                // The logout's own result becomes this use case's result, so a logout failure is
                // reported even though the removal succeeded.
                return logoutUseCase.execute(LogoutUseCase.Params(true))
            }
            is Result.Error -> return result
        }
    }
}
