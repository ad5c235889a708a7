/*
 * Supplies an access token and its type to API callers; getToken takes the config, params and user
 * catalog and may throw ApiException.
 */
package com.welriria.core.data.datasource.api

import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.exception.ApiException

interface TokenProvider {

    @Throws(ApiException::class)
    suspend fun getToken(
        apiConfig: ApiConfig,
        apiParams: ApiParams,
        userCatalog: UserCatalog,
    ): String

    suspend fun clearToken()
    suspend fun getTokenType(): String
}
