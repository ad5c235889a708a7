/*
 * Loads the user through UsersDataProvider, maps it to the domain User, records its id as the
 * analytics customer id, and wraps it as the result. An error from the provider is returned
 * unchanged, with no mapping and no analytics call.
 */
package com.alsavex.myportal.modules.users.domain.usecases

import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.domain.entities.User
import com.alsavex.myportal.modules.users.domain.mappers.DataUserToUserMapper
import com.welriria.core.analytics.SundioAnalytics
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrUnavailableResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class GetUserSelfUseCase(
    private val usersDataProvider: UsersDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<Unit, User>(
    dispatchers){
    override val name = "GetUserSelfUseCase"

    override suspend fun process(params: Unit): Result<User> {
        when(val result = usersDataProvider.getUserSelf()){
            is Result.Success -> {
                val mapper = DataUserToUserMapper()
                val user = mapper.map(result.data)

                //setting user id for analytics
                SundioAnalytics.setCustomerIdProperty(user.id)

                // The final wrapping of the mapped user is left to toSuccessOrUnavailableResult.
                return user.toSuccessOrUnavailableResult()
            }
            is Result.Error -> return result
        }
    }
}
