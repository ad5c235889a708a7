/*
 * Translates API-layer exceptions into the data-layer exceptions of the login flows, one method
 * per flow: login, automatic login, password recovery, sign-up and password reset. Every method
 * starts from a bare UnexpectedException, which is also what a null input returns. Each then
 * checks transport failures (network connection, timeout) before flow-specific server errors,
 * which are matched by message text or by HTTP and error codes. The mapped types receive the
 * original exception as their cause, except in the null case and, in sign-up and reset, for an
 * unmatched exception; both of those return the default with no cause.
 */
package com.alsavex.myportal.modules.login.data

import com.alsavex.myportal.modules.login.data.exception.InvalidTokenException
import com.alsavex.myportal.modules.login.data.exception.LoginBlockedIPException
import com.alsavex.myportal.modules.login.data.exception.LoginInvalidCredentialsException
import com.alsavex.myportal.modules.login.data.exception.LoginUserNotVerifiedException
import com.alsavex.myportal.modules.login.data.exception.WeakPasswordException
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiInvalidTokenException
import com.welriria.core.data.datasource.api.exception.ApiNetworkConnectionException
import com.welriria.core.data.datasource.api.exception.ApiTimeoutException
import com.welriria.core.data.exception.DataProviderException
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.TimeoutException
import com.welriria.core.data.exception.UnexpectedException

/**
 * Factory class that returns the correct exceptions when receiving
 * an [ApiException] in the login module domain.
 */
object LoginDataProviderExceptionFactory {

    /**
     * Checks run in order and the first match wins. The exact message matches ignore case, but the
     * prefix checks are case-sensitive, so "Invalid_Credentials" maps to invalid credentials while
     * "Blocked_ip" falls to the else branch. A null message matches none of the text checks.
     */
    fun getLoginException(exception: ApiException?): DataProviderException {
        var dataException: DataProviderException = UnexpectedException()

        if (exception != null) {
            when {
                exception is ApiNetworkConnectionException -> dataException = NetworkConnectionException(exception)
                exception is ApiTimeoutException -> dataException = TimeoutException(exception)
                exception.message.equals("invalid_credentials", true) -> {
                    dataException = LoginInvalidCredentialsException(exception)
                }
                exception.message.equals("not_verified", true) -> {
                    dataException = LoginUserNotVerifiedException(exception)
                }
                exception.message?.startsWith("blocked") == true -> {
                    dataException = LoginBlockedIPException(exception)
                }
                exception.message?.startsWith("weak_password") == true -> {
                    dataException = WeakPasswordException(exception)
                }
                else -> dataException = UnexpectedException(exception)
            }
        }
        return dataException
    }

    /**
     * Same mapping as the login method except there is no weak-password branch, so a
     * "weak_password" message ends as an UnexpectedException carrying the cause.
     */
    fun getAutLoginException(exception: ApiException?): DataProviderException {
        var dataException: DataProviderException = UnexpectedException()

        exception?.let {
            when {
                exception is ApiNetworkConnectionException -> dataException = NetworkConnectionException(it)
                exception is ApiTimeoutException -> dataException = TimeoutException(it)
                exception.message.equals("invalid_credentials", true) -> {
                    dataException = LoginInvalidCredentialsException(it)
                }
                exception.message.equals("not_verified", true) -> {
                    dataException = LoginUserNotVerifiedException(exception)
                }
                exception.message?.startsWith("blocked") == true -> {
                    dataException = LoginBlockedIPException(exception)
                }
                else -> dataException = UnexpectedException(it)
            }
        }

        return dataException
    }

    fun getRecoverPasswordException(exception: ApiException?): DataProviderException {
        var dataException: DataProviderException = UnexpectedException()

        when {
            exception == null -> dataException = UnexpectedException()
            exception is ApiNetworkConnectionException -> dataException = NetworkConnectionException(exception)
            exception is ApiTimeoutException -> dataException = TimeoutException(exception)
            // Only HTTP 404 together with the error code "301" means invalid credentials; a 404
            // with any other code, or code "301" under another status, becomes an
            // UnexpectedException.
            exception.httpCode == 404 && exception.code == "301" -> dataException = LoginInvalidCredentialsException(exception)
            else -> dataException = UnexpectedException(exception)
        }
        return dataException
    }

    /**
     * There is no else branch, so an exception that is neither a transport failure nor code "601"
     * leaves the default UnexpectedException, which does not carry the original exception.
     */
    fun getSignUpException(exception: ApiException?): DataProviderException {
        var dataException: DataProviderException = UnexpectedException()
        exception?.let {
            when {
                exception is ApiNetworkConnectionException -> dataException = NetworkConnectionException(it)
                exception is ApiTimeoutException -> dataException = TimeoutException(it)
                isExceptionCode601(exception) -> dataException = WeakPasswordException(exception)
            }
        }
        return dataException
    }

    fun getResetPasswordException(exception: ApiException?): DataProviderException {
        var dataException: DataProviderException = UnexpectedException()
        exception?.let {
            when {
                exception is ApiNetworkConnectionException -> dataException = NetworkConnectionException(it)
                exception is ApiTimeoutException -> dataException = TimeoutException(it)
                // The invalid-token type check comes before the code check, so an invalid-token
                // exception whose code is "601" still maps to InvalidTokenException.
                exception is ApiInvalidTokenException -> dataException = InvalidTokenException(exception)
                isExceptionCode601(exception) -> dataException = WeakPasswordException(it)
            }
        }
        return dataException
    }

    /**
     * True only when the code is exactly "601"; a null exception or a null code gives false.
     */
    private fun isExceptionCode601(exception: ApiException?): Boolean {
        return exception?.code?.isNotEmpty() == true && exception.code == "601"
    }
}
