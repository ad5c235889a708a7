/*
 * Supplies the hooks that the base SuspendDataProviderRequest drives: fetch the user from
 * UsersApiManager, map and store it through UsersDataManager, and read it back from there.
 * Context, strategy and hash go straight to the base class.
 */
package com.alsavex.myportal.modules.users.data.requests

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.entities.DBUserSelf
import com.alsavex.myportal.modules.users.data.datasource.api.UsersApiManager
import com.alsavex.myportal.modules.users.data.datasource.api.responses.UserSelfApiResponse
import com.alsavex.myportal.modules.users.data.datasource.db.UsersDataManager
import com.alsavex.myportal.modules.users.data.mappers.ApiUserToDBUserSelfMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

class GetUserSelfRequest(
    context: Context,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val api : UsersApiManager,
    private val db : UsersDataManager
) : SuspendDataProviderRequest<DataStrategy, DBUserSelf, UserSelfApiResponse>(context, strategy, hashCallStrategy) {

    /**
     * Nothing is caught here, so any failure of the API call reaches the caller.
     */
    @Throws(ApiException::class)
    override suspend fun getApiData(): UserSelfApiResponse {
        return api.getUserSelf()
    }

    override suspend fun saveApiData(response: UserSelfApiResponse) {
        // Only the user part of the response is kept, converted to the database entity.
        val dbUser = ApiUserToDBUserSelfMapper().map(response.user)
        db.saveUserSelf(dbUser)
    }

    override suspend fun getDBData(): DBUserSelf? {
        return db.getUserSelf()
    }

    /**
     * Only a missing row counts as empty; a stored row counts as present even if its optional
     * fields are null.
     */
    override suspend fun isEmpty(dbResult: DBUserSelf?): Boolean = dbResult==null
}
