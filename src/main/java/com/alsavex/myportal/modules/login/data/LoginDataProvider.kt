/*
 * Wraps the login module's API calls and turns each response into a Result for the caller. Every
 * public suspend method follows the same three steps. It calls the api and converts the response
 * with toResult, turning thrown errors into Result.Error. It then maps a success payload to the
 * method's own result, and login and autoLogin also store tokens. Finally it rewrites errors:
 * login, autoLogin, signUp, recoverPassword and resetPassword send ApiException through
 * LoginDataProviderExceptionFactory, and every other error goes through
 * DataProviderExceptionFactory. Tokens are saved through MyPortalPreferences, and only on the
 * success branch before the result is returned.
 */
package com.alsavex.myportal.modules.login.data

import android.content.Context
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.login.data.datasource.LoginApiManager
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiSignUpResultCode
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiVerifyAccountResultCode
import com.alsavex.myportal.modules.login.data.datasource.api.responses.LoginApiResponse
import com.alsavex.myportal.modules.login.data.exception.SignUpAccountAlreadyExistsException
import com.alsavex.myportal.modules.login.data.exception.VerifyAccountAlreadyVerifiedException
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException

/**
 * Each method is independent and holds no state between calls beyond the api manager, so calls may
 * come in any order.
 */
class LoginDataProvider(context: Context, userCatalog: UserCatalog) : DataProvider(context, userCatalog) {
    /**
     * Both ApiConfig.getInstance and the manager receive the same apiParams, so the config and the
     * manager are built from the same parameters.
     */
    private val api = LoginApiManager(ApiConfig.getInstance(context, apiParams), apiParams, context, userCatalog)

    companion object {
        const val EXCEPTION_MESSAGE_INVALID_CREDENTIALS = "invalid_credentials"
        const val EXCEPTION_MESSAGE_USER_NOT_VERIFIED = "not_verified"
        const val EXCEPTION_MESSAGE_BLOCKED_IP = "blocked"
        const val EXCEPTION_MESSAGE_WEAK_PASSWORD = "weak_password"
    }

    /**
     * Logs in and, on success, stores the email and tokens before returning Success(Unit), so
     * later calls can read them from preferences.
     */
    suspend fun login(email: String, password: String): Result<Unit> {
        // A new instance per call is handed to toResult to build the error for a failed response.
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.login(email, password).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            // Non-exception throwables are reported as unexpected errors
            Result.Error(UnexpectedException())
        }
        val result: Result<Unit> = when (responseResult) {
            is Result.Success -> {
                // This runs outside the try above, so an exception raised while storing propagates
                // to the caller instead of becoming Result.Error. A null payload stores nothing
                // but still yields Success.
                saveTokensAndEmail(email, responseResult.data)
                Result.Success(Unit)
            }
            is Result.Error -> responseResult
        }
        // This second pass rewrites both transport errors and thrown exceptions into exceptions
        // for the data layer.
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                val e = result.exception
                if (e is ApiException) {
                    Result.Error(LoginDataProviderExceptionFactory.getLoginException(e))
                } else {
                    Result.Error(DataProviderExceptionFactory.create(e))
                }
            }
        }
    }

    /**
     * Same flow as login, but only the tokens are stored and any previously saved email is left
     * untouched.
     */
    suspend fun autoLogin(autoLoginToken: String): Result<Unit> {
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.autoLogin(autoLoginToken).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        val result: Result<Unit> = when (responseResult) {
            is Result.Success -> {
                saveTokens(responseResult.data)
                Result.Success(Unit)
            }
            is Result.Error -> responseResult
        }
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                val e = result.exception
                if (e is ApiException) {
                    // Only ApiException gets the autologin-specific mapping; any other error falls
                    // back to the generic factory.
                    Result.Error(LoginDataProviderExceptionFactory.getAutLoginException(e))
                } else {
                    Result.Error(DataProviderExceptionFactory.create(e))
                }
            }
        }
    }

    /**
     * Logs out the given installation and push token. An answer that arrives but carries success
     * set to false is still treated as a failure.
     */
    suspend fun logout(installationId: String, pushToken: String): Result<Unit> {
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.logout(installationId, pushToken).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        val result: Result<Unit> = when (responseResult) {
            is Result.Success -> {
                // For example, a response whose successResponse.success is false becomes
                // Result.Error(UnexpectedException()) rather than Success.
                if (responseResult.data.successResponse.success) {
                    Result.Success(Unit)
                } else {
                    Result.Error(UnexpectedException())
                }
            }
            is Result.Error -> responseResult
        }
        // Unlike login, an ApiException here is not given a specific mapping; every error goes
        // through the generic factory.
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                Result.Error(DataProviderExceptionFactory.create(result.exception))
            }
        }
    }

    /**
     * Creates an account. The server's result code, not the transport status alone, decides
     * between success and the already-exists error.
     */
    suspend fun signUp(email: String, password: String): Result<Unit> {
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.signUp(email, password).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        val result: Result<Unit> = when (responseResult) {
            is Result.Success -> {
                // Because this when is an expression over a nullable enum, it must cover every
                // constant plus null, so adding a result code forces a branch here.
                when (responseResult.data.signUp.resultCode) {
                    ApiSignUpResultCode.SUCCESS -> Result.Success(Unit)
                    ApiSignUpResultCode.USER_ALREADY_EXISTS -> Result.Error(SignUpAccountAlreadyExistsException())
                    null -> Result.Error(UnexpectedException())
                }
            }
            is Result.Error -> responseResult
        }
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                val e = result.exception
                if (e is ApiException) {
                    Result.Error(LoginDataProviderExceptionFactory.getSignUpException(e))
                } else {
                    Result.Error(DataProviderExceptionFactory.create(e))
                }
            }
        }
    }

    /**
     * Verifies an account with the token and, on success, returns the auto sign-in token from the
     * response.
     */
    suspend fun verifyAccount(token: String): Result<String> {
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.verifyAccount(token).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        val result: Result<String> = when (responseResult) {
            is Result.Success -> {
                when (responseResult.data.verifyAccount.resultCode) {
                    ApiVerifyAccountResultCode.SUCCESS ->
                        responseResult.data.verifyAccount.autoSignInToken.toSuccessOrNotFoundResult()
                    ApiVerifyAccountResultCode.USER_ALREADY_VERIFIED -> Result.Error(VerifyAccountAlreadyVerifiedException())
                    null -> Result.Error(UnexpectedException())
                }
            }
            is Result.Error -> responseResult
        }
        // All errors, including VerifyAccountAlreadyVerifiedException created above, are passed
        // through the generic factory.
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                Result.Error(DataProviderExceptionFactory.create(result.exception))
            }
        }
    }

    /**
     * Asks the server to start password recovery. The response body is ignored, so any successful
     * response counts as success.
     */
    suspend fun recoverPassword(email: String): Result<Unit> {
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.recoverPassword(email).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        val result: Result<Unit> = when (responseResult) {
            is Result.Success -> {
                Result.Success(Unit)
            }
            is Result.Error -> responseResult
        }
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                // This binds the subject in the when, but it behaves the same as the if/else used
                // in the other methods.
                when (val e = result.exception) {
                    is ApiException -> Result.Error(LoginDataProviderExceptionFactory.getRecoverPasswordException(e))
                    else -> Result.Error(DataProviderExceptionFactory.create(e))
                }
            }
        }
    }

    /**
     * Resets the password and returns the response's autoSignInToken. Unlike login, nothing is
     * stored here.
     */
    suspend fun resetPassword(token: String, newPassword: String): Result<String> {
        val dataProviderException = UnavailableException()
        val responseResult = try {
            api.resetPassword(token, newPassword).toResult(dataProviderException)
        } catch (e: Exception) {
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        val result: Result<String> = when (responseResult) {
            is Result.Success -> {
                responseResult.data.resetPassword.autoSignInToken.toSuccessOrNotFoundResult()
            }
            is Result.Error -> responseResult
        }
        return when (result) {
            is Result.Success -> result
            is Result.Error -> {
                val e = result.exception
                if (e is ApiException) {
                    Result.Error(LoginDataProviderExceptionFactory.getResetPasswordException(e))
                } else {
                    Result.Error(DataProviderExceptionFactory.create(e))
                }
            }
        }
    }

    /**
     * A new MyPortalPreferences is created on each call from the context the base class provides.
     * A null payload makes this a no-op.
     */
    private fun saveTokensAndEmail(email: String, apiLoginInfo: LoginApiResponse?) {
        apiLoginInfo?.let {
            MyPortalPreferences(context).loginUser(email, it.accessToken,
                it.refreshToken, it.tokenType)
        }
    }

    /**
     * Stores only the three token fields and leaves the stored email as it was.
     */
    private fun saveTokens(apiLoginInfo: LoginApiResponse?) {
        apiLoginInfo?.let {
            MyPortalPreferences(context).saveTokens(it.accessToken,
                it.refreshToken, it.tokenType)
        }
    }

}
