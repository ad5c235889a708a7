/*
 * Turns Retrofit calls into results or typed ApiException subclasses, and can run authenticated
 * calls with a token obtained from a TokenProvider. executeSuspended runs a request, maps
 * transport failures by exception type, and maps non-success responses through
 * parseErrorToException. executeAuthenticatedSuspended wraps executeSuspended: it fetches a token,
 * and after a 401 it fetches a new token and retries exactly once. Token failures judged fatal run
 * the forced logout and surface as ApiTokenFatalException.
 */
package com.welriria.core.data.datasource.api

import android.content.Context
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiInvalidTokenException
import com.welriria.core.data.datasource.api.exception.ApiNetworkConnectionException
import com.welriria.core.data.datasource.api.exception.ApiNotFoundException
import com.welriria.core.data.datasource.api.exception.ApiTimeoutException
import com.welriria.core.data.datasource.api.exception.ApiTokenFatalException
import com.welriria.core.data.datasource.api.exception.ApiUnavailableException
import com.welriria.core.data.datasource.api.exception.ApiUnexpectedException
import com.welriria.core.data.datasource.api.mappers.BasicApiResponseErrorToApiExceptionErrorMapper
import com.welriria.core.data.datasource.api.responses.BasicApiResponse
import com.welriria.core.log.SundioLog
import com.welriria.core.presentation.base.ForceLogoutManager
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

open class ApiManager(
        val context: Context,
        val apiConfig: ApiConfig,
        val apiParams: ApiParams,
        val userCatalog: UserCatalog
) {

    companion object {
        private const val TAG = "ApiManager"

        /**
         * Only HTTP 401 counts as an expired token; other codes, including 403, return false.
         */
        fun isTokenExpired(resultCode: Int): Boolean {
            return (resultCode == 401)
        }
    }

    /**
     * Each getter builds a service proxy from a different Retrofit instance held by apiConfig, so
     * base URL and client depend on which getter is used.
     */
    fun <T> getApi(apiRest: Class<T>): T {
        return apiConfig.retrofit.create(apiRest)
    }

    fun <T> getApiIdentityServer(apiRest: Class<T>): T {
        return apiConfig.retrofitIdentityServer.create(apiRest)
    }

    fun <T> getApiMobileBackend(apiRest: Class<T>): T {
        return apiConfig.retrofitMobileBackend.create(apiRest)
    }

    @Throws(ApiException::class)
    suspend fun <T> executeSuspended(block: suspend () -> Response<T>): T {
        // SocketTimeoutException must be caught before IOException, its superclass, or timeouts
        // would be reported as connection failures.
        val response = try {
            block()
        } catch (e: SocketTimeoutException) {
            SundioLog.e(TAG, e, true)
            throw ApiTimeoutException(e)
        } catch (e: IOException) {
            SundioLog.e(TAG, e, true)
            throw ApiNetworkConnectionException(e)
        } catch (e: Exception) {
            SundioLog.e(TAG, e, true)
            throw ApiUnexpectedException(e)
        }
        if (!response.isSuccessful) {
            throw parseErrorToException(response)
        }
        // A successful response with no body is reported as unexpected instead of returning null.
        return response.body() ?: throw ApiUnexpectedException("executeSuspended response isSuccessful but body() is null", null)
    }

    @Throws(ApiException::class)
    suspend fun <T> executeAuthenticatedSuspended(
            tokenProvider: TokenProvider,
            block: suspend (String, String) -> Response<T>
    ): T {
        var token: String? = null
        var tokenType: String? = null

        // An ApiInvalidTokenException or an ApiException with httpCode 400 triggers forceLogout,
        // which throws. Any other ApiException is swallowed, leaving token null so the else branch
        // below throws ApiUnexpectedException.
        try {
            token = tokenProvider.getToken(apiConfig, apiParams, userCatalog)
            tokenType = tokenProvider.getTokenType()
        } catch (exception: ApiException) {
            if (exception is ApiInvalidTokenException) {
                SundioLog.e(TAG, exception, true)
                forceLogout(exception)
            } else {
                if (exception.httpCode == 400) {
                    SundioLog.e(TAG, exception, true)
                    forceLogout(exception)
                }
            }
        }
        if (token != null) {
            try {
                // Only ApiInvalidTokenException, which parseErrorToException produces for a 401,
                // falls through to the retry below. Other ApiExceptions propagate to the caller.
                return executeSuspended { block(token!!, tokenType!!) }
            } catch (ignored: ApiInvalidTokenException) {
            }
        } else {
            throw ApiUnexpectedException()
        }
        // The token was rejected: fetch a fresh one and try once more
        SundioLog.e(TAG, ApiInvalidTokenException(), true)
        // On the second fetch, an ApiException whose httpCode is not 400 is rethrown as is. A 400
        // forces logout.
        try {
            token = tokenProvider.getToken(apiConfig, apiParams, userCatalog)
            tokenType = tokenProvider.getTokenType()
        } catch (exception: ApiException) {
            if (exception.httpCode != 400) {
                SundioLog.d(TAG, exception, true)
                throw exception
            }
            SundioLog.e(TAG, exception, true)
            forceLogout(exception)
        }
        // The retry is made once; a second 401 propagates as ApiInvalidTokenException.
        return executeSuspended { block(token!!, tokenType!!) }
    }

    @Throws(ApiTokenFatalException::class)
    private fun forceLogout(causingException: Throwable) {
        val forceLogoutManager = ForceLogoutManager.getInstance(context)
        forceLogoutManager.execute()
        throw ApiTokenFatalException(causingException)
    }

    /**
     * Maps the errors of a failed retrofit response to an ApiException.
     * ApiNotFoundException is returned if errorCode is 404
     */
    open fun parseErrorToException(response: Response<*>): ApiException {
        // The error converter always comes from apiConfig.retrofit, even for services created by
        // the identity-server or mobile-backend getters.
        val converter: Converter<ResponseBody, BasicApiResponse> = apiConfig.retrofit.responseBodyConverter(BasicApiResponse::class.java, arrayOfNulls<Annotation>(0))
        return parseErrorToException(response, converter)
    }

    /**
     * Maps the errors of a failed retrofit response to an ApiException.
     * ApiNotFoundException is returned if errorCode is 404
     */
    open fun parseErrorToException(response: Response<*>, converter: Converter<ResponseBody, BasicApiResponse>): ApiException {
        var errors: List<ApiException.Error> = listOf()
        // httpCode starts as the HTTP status but may be replaced by the status of the first error
        // in the body.
        var httpCode = response.code()
        // A 401 returns before the error body is read.
        if (ApiManager.isTokenExpired(httpCode)) {
            return ApiInvalidTokenException()
        } else {
            var errorMessage = ""

            var thrown: ApiException? = null

            try {
                // When errorBody is null, thrown is still set from the response code with an empty
                // message and no errors.
                val basicApiResponse = response.errorBody()?.let { converter.convert(it) }
                if (basicApiResponse != null) {
                    if (!basicApiResponse.errorMessage.isNullOrEmpty()) {
                        errorMessage = basicApiResponse.errorMessage
                    }
                    if (basicApiResponse.errors != null) {
                        if (basicApiResponse.errors.isNotEmpty()) {
                            // For example, an HTTP 400 whose first body error has status 404
                            // yields ApiNotFoundException with httpCode 404.
                            httpCode = basicApiResponse.errors[0].status
                            errors = BasicApiResponseErrorToApiExceptionErrorMapper().map(basicApiResponse.errors)
                        }
                    }
                }

                if (httpCode == 404) {
                    thrown = ApiNotFoundException(errors, httpCode, errorMessage, null)
                } else {
                    thrown = ApiException(errors, httpCode, errorMessage, null)
                }
            } catch (ioException: IOException) {
            }

            // thrown is null here only when conversion threw IOException. Then a 400 becomes
            // ApiUnavailableException and any other code becomes ApiUnexpectedException, each with
            // the response's string form in the message.
            if (thrown == null) {
                thrown = if (httpCode == 400) {
                    ApiUnavailableException(errors, httpCode, "parseErrorToException failed with API_RESULT_CODE_BAD_REQUEST. Received response: $response", null)
                } else {
                    ApiUnexpectedException(errors, httpCode, "parseErrorToException failed. Received response: $response", null)
                }
            }
            return thrown
        }
    }

}
