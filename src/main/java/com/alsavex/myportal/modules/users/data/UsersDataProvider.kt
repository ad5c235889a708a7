/*
 * Loads the signed-in user's own profile and deletes that user's account. getUserSelf runs a
 * GetUserSelfRequest that shares the provider's api, db and strategy. It maps the resulting
 * DBUserSelf to a DataUser and stores the user's id and email in MyPortalPreferences.
 * removeAccount calls the API directly and turns the response into a Result, treating a false
 * success flag as an error. Every error from removeAccount passes through
 * DataProviderExceptionFactory.
 */
package com.alsavex.myportal.modules.users.data

import android.content.Context

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf
import com.alsavex.myportal.modules.users.data.datasource.api.UsersApiManager
import com.alsavex.myportal.modules.users.data.datasource.db.UsersDataManager
import com.alsavex.myportal.modules.users.data.entities.DataUser
import com.alsavex.myportal.modules.users.data.mappers.DBUserSelfToDataUserMapper
import com.alsavex.myportal.modules.users.data.requests.GetUserSelfRequest
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.responses.SuccessApiResponse
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.data.strategy.DataStrategy
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.utils.Utils

import java.util.Calendar

class UsersDataProvider(context: Context) : DataProvider(context, UserCatalog(context)) {

    private val api: UsersApiManager
    private val db: UsersDataManager
    private val strategy: DataStrategy

    /**
     * Built once per provider. The api manager shares the inherited apiParams and userCatalog, so
     * both work against the same catalog.
     */
    init {
        val apiConfig = ApiConfig.getInstance(context, apiParams)
        api = UsersApiManager(apiConfig, apiParams, context, userCatalog)
        db = UsersDataManager(context)
        strategy = DataStrategy(context)
    }

    /**
     * When the caller passes no policy, RELAXED is used.
     */
    suspend fun getUserSelf(requestPolicy: DataPolicy = DataPolicy.RELAXED): Result<DataUser> {

        // The hash comes from the name of the method Utils.getMethodName reports here. It is
        // passed to the request together with the shared strategy.
        val methodHashCode = DataStrategyHelper.makeCallHashCode(Utils.getMethodName())
        val request = GetUserSelfRequest(context, strategy, methodHashCode, api, db)
        // Read right before execute, so the request gets the time of this call in milliseconds.
        val requestTime = Calendar.getInstance().timeInMillis

        return when (val requestResult = request.execute(requestTime, requestPolicy)) {
            is Result.Success -> {
                val dbUserSelf: DBUserSelf = requestResult.data
                val user = DBUserSelfToDataUserMapper().map(dbUserSelf)
                // Preferences are written only on success, so a failed request leaves the stored
                // id and email unchanged.
                saverUserData(user.id, user.email)
                Result.Success(user)
            }
            is Result.Error -> requestResult
        }
    }

    suspend fun removeAccount(): Result<Unit> {
        // A failed response becomes an UnavailableException. An Exception thrown by the call is
        // kept as it is, and any other Throwable is replaced by an UnexpectedException.
        val apiResult: Result<SuccessApiResponse> = try {
            val response = api.removeUserSelfAccount()
            val exception = UnavailableException()
            response.toResult(exception)
        } catch (exc: Exception) {
            Result.Error(exc)
        } catch (e: Throwable) {
            Result.Error(UnexpectedException())
        }

        // An HTTP success can still carry success=false, and that case becomes an error.
        var result: Result<Unit> = when (apiResult) {
            is Result.Success ->
                if (apiResult.data.successResponse.success) Result.Success(Unit) else Result.Error(
                    UnexpectedException("Remove Account. Api status code was success but with value false")
                )
            is Result.Error -> apiResult
        }

        // Errors from either stage are converted by the factory before being returned.
        if (result is Result.Error) {
            result = Result.Error(DataProviderExceptionFactory.create(result.exception))
        }

        return result
    }

    /**
     * Creates a new MyPortalPreferences instance on each call and overwrites both stored values.
     */
    private fun saverUserData(userId: Long, email: String) {
        val userPreferences = MyPortalPreferences(context)
        userPreferences.userId = userId
        userPreferences.userEmail = email
    }
}
