/*
 * Checks how LoginDataProviderExceptionFactory turns API failures into login errors. The login
 * mapping works on an ApiException made from one message; network failures become
 * NetworkConnectionException and unknown messages UnexpectedException. The recover, sign-up and
 * reset mappings work on an ApiException built by apiError, which holds one error with an HTTP
 * status and a code string.
 */
package com.alsavex.myportal.modules.login

import com.alsavex.myportal.modules.login.data.LoginDataProviderExceptionFactory
import com.alsavex.myportal.modules.login.data.exception.InvalidTokenException
import com.alsavex.myportal.modules.login.data.exception.LoginBlockedIPException
import com.alsavex.myportal.modules.login.data.exception.LoginInvalidCredentialsException
import com.alsavex.myportal.modules.login.data.exception.LoginUserNotVerifiedException
import com.alsavex.myportal.modules.login.data.exception.WeakPasswordException
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.exception.ApiInvalidTokenException
import com.welriria.core.data.datasource.api.exception.ApiNetworkConnectionException
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.UnexpectedException
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How identity server failures become the login screens' errors.
 */
class LoginExceptionRulesTest {

    /**
     * One Error with the given status and code and its other fields null; the status is also the
     * exception's own status.
     */
    private fun apiError(httpStatus: Int, code: String) =
        ApiException(listOf(ApiException.Error(null, httpStatus, code, null, null)), httpStatus, null, null)

    @Test
    fun loginMessagesMapToTheirErrors() {
        val f = LoginDataProviderExceptionFactory
        assertTrue(f.getLoginException(ApiException("INVALID_CREDENTIALS")) is LoginInvalidCredentialsException)
        assertTrue(f.getLoginException(ApiException("not_verified")) is LoginUserNotVerifiedException)
        // The message holds more than a single word here and still maps to
        // LoginBlockedIPException.
        assertTrue(f.getLoginException(ApiException("blocked until 10:00")) is LoginBlockedIPException)
        assertTrue(f.getLoginException(ApiException("weak_password")) is WeakPasswordException)
        assertTrue(f.getLoginException(ApiNetworkConnectionException()) is NetworkConnectionException)
        assertTrue(f.getLoginException(ApiException("something else")) is UnexpectedException)
        // auto login knows no weak password
        assertTrue(f.getAutLoginException(ApiException("weak_password")) is UnexpectedException)
    }

    @Test
    fun recoverAndResetPasswordErrors() {
        val f = LoginDataProviderExceptionFactory
        assertTrue(f.getRecoverPasswordException(apiError(404, "301")) is LoginInvalidCredentialsException)
        // The same status 404 with code "300" gives UnexpectedException, so the code string and
        // not the status alone picks the error.
        assertTrue(f.getRecoverPasswordException(apiError(404, "300")) is UnexpectedException)
        assertTrue(f.getSignUpException(apiError(400, "601")) is WeakPasswordException)
        assertTrue(f.getResetPasswordException(apiError(400, "601")) is WeakPasswordException)
        // ApiInvalidTokenException becomes InvalidTokenException without any status or code.
        assertTrue(f.getResetPasswordException(ApiInvalidTokenException()) is InvalidTokenException)
    }
}
