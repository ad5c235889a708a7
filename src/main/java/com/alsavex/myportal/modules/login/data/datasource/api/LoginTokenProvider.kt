/*
 * Supplies the access token and token type for API calls, keeping them in memory after loading
 * them from the app preferences and refreshing them through the login API when the token has
 * expired. One shared instance is reused through getInstance until clearToken drops it. After that
 * the old object is marked dead, so getToken throws and refreshed tokens are no longer written to
 * preferences. getToken and getTokenType run under the same mutex, so concurrent getToken calls
 * check expiry and refresh one at a time.
 */
package com.alsavex.myportal.modules.login.data.datasource.api

import android.content.Context
import com.auth0.android.jwt.JWT
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.data.datasource.LoginApiManager
import com.alsavex.myportal.modules.login.data.datasource.api.responses.LoginApiResponse
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.TokenProvider
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiInvalidTokenException
import com.welriria.core.log.SundioLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

/**
 * Implementation for the login token provider
 */
class LoginTokenProvider(private val context: Context) : TokenProvider {
    private val mutex = Mutex()
    private var preferences = MyPortalPreferences(context)
    var currentToken = preferences.tokenAccess
        private set
    private var tokenType = preferences.tokenType
    /**
     * Set once by clearToken and never reset; a new instance from getInstance starts alive.
     */
    private var dead = false

    companion object {

        private var instance: LoginTokenProvider? = null

        fun getInstance(context: Context): LoginTokenProvider {
            return (instance ?: LoginTokenProvider(context)).also {
                instance = it
            }
        }
    }

    /**
     * Clears the instance of the token provider, and sets the
     * variable dead to true. Any access to the getToken method
     * from now on will throw an ApiException.
     */
    override suspend fun clearToken() {
        instance = null
        dead = true
    }

    override suspend fun getToken(apiConfig: ApiConfig, apiParams: ApiParams, userCatalog: UserCatalog): String {
        mutex.withLock {
            if (dead) throw ApiException()
            var candidateToken = currentToken
            // The empty check short-circuits first, which matters because isTokenExpired throws on
            // an empty token. isTokenExpired also throws when the token cannot be parsed as a JWT
            // or has no exp claim, and that exception propagates out of getToken.
            if (candidateToken.isEmpty() || isTokenExpired()) {
                SundioLog.d("MyPortal", "[getToken] isExpired or empty, getting a new token", true)
                candidateToken = provideValidToken(apiConfig, apiParams, userCatalog, candidateToken)
            }
            return candidateToken
        }
    }

    override suspend fun getTokenType(): String {
        mutex.withLock {
            return tokenType
        }
    }

    @Throws(ApiInvalidTokenException::class)
    private fun isTokenExpired(): Boolean {
        var isExpired = false
        if (currentToken.isNotEmpty()) {
            val jwt: JWT
            try {
                jwt = JWT(currentToken)
            } catch (e: Exception) {
                throw ApiInvalidTokenException("Token is invalid", null)
            }
            if (jwt.expiresAt == null) {
                throw ApiInvalidTokenException("exp claim is required to be able to know the expiration", null)
            }
            val currentTime = Date()
            val tokenExpiresAt: Date? = jwt.expiresAt
            // The leeway is zero seconds, so the token counts as expired as soon as the current
            // time passes its exp claim.
            isExpired = jwt.isExpired(0)
            SundioLog.d("MyPortal", String.format("[isTokenExpired] isExpired: %b check currentDate %s, tokenExpiresAt: %s", isExpired, currentTime, tokenExpiresAt), true)
        } else {
            SundioLog.d("MyPortal", String.format("Token is empty on isTokenExpired %s", currentToken), true)
            throw ApiInvalidTokenException("Token is empty", null)
        }

        return isExpired
    }

    @Throws(ApiException::class)
    private suspend fun provideValidToken(
        apiConfig: ApiConfig,
        apiParams: ApiParams,
        userCatalog: UserCatalog,
        candidateToken: String
    ): String {
        //If there is no token in memory yet
        if (currentToken.isEmpty()) {
            currentToken = preferences.tokenAccess
        }
        if (tokenType.isEmpty()) {
            tokenType = preferences.tokenType
        }
        // Refreshes only when the stored token is still the candidate that was judged expired.
        // With an empty candidate, the token just reloaded from preferences is returned unchecked,
        // and if preferences are empty too the result is an empty string.
        return if (currentToken.isEmpty() || candidateToken.isEmpty() || currentToken != candidateToken) {
            currentToken
        } else {
            requestValidToken(apiConfig, apiParams, userCatalog)
        }
    }

    /**
     * Request a valid token
     */
    @Throws(ApiException::class)
    suspend fun requestValidToken(apiConfig: ApiConfig, apiParams: ApiParams, userCatalog: UserCatalog): String {
        val apiLoginManager = LoginApiManager(apiConfig, apiParams, context, userCatalog)
        val tokenRefresh = preferences.tokenRefresh
        // Uses the stored refresh token; a null response leads to the bare ApiException below.
        val apiLoginInfo = apiLoginManager.refreshToken(tokenRefresh)
        if (apiLoginInfo != null) {
            saveTokens(apiLoginInfo)
            // Reads back from preferences rather than from the response, so when the provider is
            // dead and saveTokens skipped the write, the previously stored tokens are returned.
            currentToken = preferences.tokenAccess
            tokenType = preferences.tokenType
            return currentToken
        }

        throw ApiException()
    }

    private fun saveTokens(apiLoginInfo: LoginApiResponse?) {
        if (apiLoginInfo != null && !dead) {
            preferences.saveTokens(
                apiLoginInfo.accessToken,
                apiLoginInfo.refreshToken,
                apiLoginInfo.tokenType
            )
        }
    }
}
