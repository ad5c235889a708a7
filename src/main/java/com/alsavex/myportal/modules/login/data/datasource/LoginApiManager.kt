/*
 * Sends the login-related HTTP calls (password login, auto-login, token refresh, sign-up, account
 * verification, password recovery and reset, logout) and returns the typed responses. Each public
 * suspend method collects headers from `apiParams`, reads the tenant from `userCatalog` at call
 * time, and runs one Retrofit call inside the base class's `executeSuspended`, or
 * `executeAuthenticatedSuspended` for logout. Token exchanges go as form-encoded fields to
 * `connect/token`, while account operations send a Gson-serialized JSON `RequestBody`. Logout goes
 * to the mobile backend service; every other call goes to the identity server.
 */
package com.alsavex.myportal.modules.login.data.datasource

import android.content.Context
import com.google.gson.Gson
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiLogoutRequest
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiRecoverPwdRequest
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiResetPasswordRequest
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiSignUpRequest
import com.alsavex.myportal.modules.login.data.datasource.api.entities.ApiVerifyAccountRequest
import com.alsavex.myportal.modules.login.data.datasource.api.responses.LoginApiResponse
import com.alsavex.myportal.modules.login.data.datasource.api.responses.RecoverPasswordApiResponse
import com.alsavex.myportal.modules.login.data.datasource.api.responses.ResetPasswordApiResponse
import com.alsavex.myportal.modules.login.data.datasource.api.responses.SignUpApiResponse
import com.alsavex.myportal.modules.login.data.datasource.api.responses.VerifyAccountApiResponse
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.SuccessApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Passes its constructor arguments to `ApiManager`, which builds the two Retrofit services below.
 * It implements `DIAware` so it can resolve tagged values from Kodein with `instance(...)`.
 */
class LoginApiManager(
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    context: Context,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog), DIAware {
    /**
     * Kodein container found from `context`; every `by instance(...)` lookup in this class,
     * including the local one in `getLogoutRequestBody`, resolves against it.
     */
    override val di: DI by closestDI(context)
    private val catalogConfigurations: CatalogConfigurations by instance(tag = "DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")

    /**
     * A getter with no backing field, so every read asks `userCatalog` again. A change of the
     * current contact domain applies to the next request without rebuilding this manager.
     */
    private val contactDomain: String get() = userCatalog.getCurrentContactDomain()

    //region Variables
    private val loginTokenProvider: LoginTokenProvider = LoginTokenProvider.getInstance(context)
    /**
     * Identity-server service created by the base class from the private interface below; every
     * call except `logout` uses it.
     */
    private val apiIdentityEndpoints: LoginIdentityApiRest = getApiIdentityServer(
        LoginIdentityApiRest::class.java
    )
    /**
     * Mobile-backend service; only `logout` calls it.
     */
    private val apiMobileBackendEndpoints: LoginMobileBackendApiRest = getApiMobileBackend(
        LoginMobileBackendApiRest::class.java
    )

    /**
     * `grant_type` values for `connect/token`. The same URL serves three flows, and this field
     * tells them apart, so each constant must go with its matching endpoint method.
     */
    companion object {
        const val LOGIN_PARAM_GRANT_TYPE = "sundio_password"
        const val LOGIN_AUTO_LOGIN_PARAM_GRANT_TYPE = "auto_sign_in"
        const val LOGIN_REFRESH_TOKEN_PARAM_GRANT_TYPE = "refresh_token"
    }
    //endregion

    //region API Calls
    @Throws(ApiException::class)
    suspend fun login(
        username: String,
        password: String
    ): LoginApiResponse {
        // The contact domain is read once into `tenant`, so the Authorization header and the
        // `tenant` form field are built from the same value even if the catalog changes mid-call.
        return executeSuspended {
            val tenant = contactDomain
            val headerAuthorization =
                apiParams.getHeaderAuthorizationLogin(tenant)
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)
            val scope = apiParams.getScopesLogin()

            apiIdentityEndpoints.login(
                headerAuthorization = headerAuthorization,
                headerAppIdentifier = headerAppIdentifier,
                headerAppVersion = headerAppVersion,
                grantType = LOGIN_PARAM_GRANT_TYPE,
                scope = scope,
                username = username,
                password = password,
                tenant = tenant
            )
        }
    }

    /**
     * Same `connect/token` endpoint as `login`, but it sends an auto-login token in the `token`
     * field instead of username, password and tenant. The tenant only affects the Authorization
     * header here.
     */
    @Throws(ApiException::class)
    suspend fun autoLogin(autoLoginToken: String): LoginApiResponse {
        return executeSuspended {
            val headerAuthorization =
                apiParams.getHeaderAuthorizationLogin(contactDomain)
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)
            val scope = apiParams.getScopesLogin()

            apiIdentityEndpoints.autoLogin(
                headerAuthorization = headerAuthorization,
                headerAppIdentifier = headerAppIdentifier,
                headerAppVersion = headerAppVersion,
                grantType = LOGIN_AUTO_LOGIN_PARAM_GRANT_TYPE,
                scope = scope,
                autoLoginToken = autoLoginToken
            )
        }
    }

    /**
     * Creates an account on the identity server. The tenant goes in the URL path, and email and
     * password go in a JSON body.
     */
    @Throws(ApiException::class)
    suspend fun signUp(email: String, password: String): SignUpApiResponse {
        return executeSuspended {
            val body = getSignUpRequestBody(email, password)

            val headerAccept = apiParams.getHeaderAccept()
            val headerContentType = apiParams.getHeaderContentTypeJSON()
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)

            apiIdentityEndpoints.signUp(
                tenant = contactDomain,
                headerAccept = headerAccept,
                headerContentType = headerContentType,
                headerAppIdentifier = headerAppIdentifier,
                headerAppVersion = headerAppVersion,
                body = body
            )
        }
    }

    /**
     * Unlike `signUp`, this call also sends the login Authorization header built from the contact
     * domain.
     */
    @Throws(ApiException::class)
    suspend fun verifyAccount(token: String): VerifyAccountApiResponse {
        return executeSuspended {
            val body = getVerifyAccountRequestBody(token)

            val authLogin = apiParams.getHeaderAuthorizationLogin(contactDomain)
            val headerAccept = apiParams.getHeaderAccept()
            val headerContentType = apiParams.getHeaderContentTypeJSON()
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)

            // The arguments are positional, so their order must match
            // `LoginIdentityApiRest.verifyAccount`: tenant, Authorization, Accept, Content-Type,
            // AppIdentifier, AppVersion, body. Swapping two strings would still compile but send
            // the wrong headers.
            apiIdentityEndpoints.verifyAccount(
                contactDomain, authLogin, headerAccept, headerContentType, headerAppIdentifier, headerAppVersion, body
            )
        }
    }

    /**
     * Exchanges a refresh token at `connect/token`. Unlike `login` and `autoLogin`, it sends no
     * `scope` field.
     */
    @Throws(ApiException::class)
    suspend fun refreshToken(
        refreshToken: String
    ): LoginApiResponse {
        return executeSuspended {
            val headerAuthorization =
                apiParams.getHeaderAuthorizationLogin(contactDomain)
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)

            apiIdentityEndpoints.refreshToken(
                headerAuthorization = headerAuthorization,
                headerAppIdentifier = headerAppIdentifier,
                headerAppVersion = headerAppVersion,
                grantType = LOGIN_REFRESH_TOKEN_PARAM_GRANT_TYPE,
                refreshToken = refreshToken
            )
        }
    }

    /**
     * No explicit Content-Type header is passed here. The body still carries `application/json` as
     * its media type from `getRecoverPasswordRequestBody`.
     */
    @Throws(ApiException::class)
    suspend fun recoverPassword(email: String): RecoverPasswordApiResponse {
        return executeSuspended {
            val body = getRecoverPasswordRequestBody(email)

            val headerAccept = apiParams.getHeaderAccept()
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)

            apiIdentityEndpoints.recoverPassword(
                tenant = contactDomain,
                headerAccept = headerAccept,
                headerAppIdentifier = headerAppIdentifier,
                headerAppVersion = headerAppVersion,
                body = body
            )
        }
    }

    /**
     * The reset token goes in the `token` query parameter, not the body; the body carries only the
     * new password.
     */
    @Throws(ApiException::class)
    suspend fun resetPassword(token: String, newPassword: String): ResetPasswordApiResponse {
        return executeSuspended {
            val body = getResetPasswordRequestBody(newPassword)

            val headerAccept = apiParams.getHeaderAccept()
            val headerContentType = apiParams.getHeaderContentTypeJSON()
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)

            apiIdentityEndpoints.resetPassword(
                tenant = contactDomain,
                headerAccept = headerAccept,
                headerContentType = headerContentType,
                headerAppIdentifier = headerAppIdentifier,
                headerAppVersion = headerAppVersion,
                token = token,
                generateAutoSignInToken = true,
                body = body
            )
        }
    }

    /**
     * The only call here that needs an existing session. The base class supplies `tokenType` and
     * `token` from `loginTokenProvider` to the lambda.
     */
    @Throws(ApiException::class)
    suspend fun logout(
        installationId: String,
        pushToken: String
    ): SuccessApiResponse {
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, token ->
            val body = getLogoutRequestBody(installationId, pushToken)

            val headerAuthorization = apiParams.getHeaderAuthorization(tokenType, token)
            val headerAccept = apiParams.getHeaderAccept()
            val headerAppIdentifier = apiParams.getHeaderAppIdentifier()
            val headerAppVersion = apiParams.getHeaderAppVersion(context)
            val headerContentType = apiParams.getHeaderContentTypeJSON()

            // Kotlin accepts the named first argument followed by positional ones only because the
            // name sits in its own position. The remaining values must stay in the interface's
            // order: Authorization, Accept, Content-Type, AppIdentifier, AppVersion, body.
            apiMobileBackendEndpoints.logout(
                contactDomain = contactDomain,
                headerAuthorization,
                headerAccept,
                headerContentType,
                headerAppIdentifier,
                headerAppVersion,
                body
            )
        }
    }
    //endregion

    //region Utils
    private fun getSignUpRequestBody(email: String, password: String): RequestBody {
        // Each body builder follows the same pattern: wrap the values in a request entity,
        // serialize it with a new `Gson`, and tag it as JSON.
        val request = ApiSignUpRequest(email, password)

        val json = Gson().toJson(request)
        // `toMediaTypeOrNull` returns null only for an unparsable type string; this constant
        // literal parses, so the body always carries a JSON media type.
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    private fun getVerifyAccountRequestBody(token: String): RequestBody {
        val request = ApiVerifyAccountRequest(token)

        val json = Gson().toJson(request)
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    private fun getRecoverPasswordRequestBody(email: String): RequestBody {
        // Besides the email, the request fixes the redirect type to "ResetPassword" and asks for
        // an auto-sign-in token, as `resetPassword` also does.
        val request = ApiRecoverPwdRequest(
            email = email,
            clientRedirectAppType = "ResetPassword",
            needsAutoSignInToken = true
        )

        val json = Gson().toJson(request)
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    private fun getResetPasswordRequestBody(newPassword: String): RequestBody {
        val request = ApiResetPasswordRequest(newPassword)

        val json = Gson().toJson(request)
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    private fun getLogoutRequestBody(installationId: String, pushToken: String): RequestBody {
        // A delegated local, resolved from DI by tag on first read (the next line) on every
        // logout. This value is separate from `contactDomain`, which supplies the URL path.
        val appContactDomain: String by instance(tag = "DI_CONFIGURATIONS_APP_CONTACT_DOMAIN")
        // The last field is the fixed platform string "android", sent alongside the installation
        // id and push token.
        val request = ApiLogoutRequest(installationId, pushToken, appContactDomain, "android")

        val json = Gson().toJson(request)
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }
    //endregion

    //region Retrofit Interface
    private interface LoginIdentityApiRest {

        @FormUrlEncoded
        @POST("connect/token")
        suspend fun autoLogin(
            @Header("Authorization") headerAuthorization: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Field("grant_type") grantType: String,
            @Field("scope") scope: String,
            @Field("token") autoLoginToken: String
        ): Response<LoginApiResponse>

        /**
         * Same URL as `autoLogin` and `refreshToken`; this one adds username, password and tenant
         * fields.
         */
        @FormUrlEncoded
        @POST("connect/token")
        suspend fun login(
            @Header("Authorization") headerAuthorization: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Field("grant_type") grantType: String,
            @Field("scope") scope: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("tenant") tenant: String
        ): Response<LoginApiResponse>

        /**
         * Recovery request posted under the tenant path; the JSON body comes from
         * `getRecoverPasswordRequestBody`.
         */
        @POST("{tenant}/tokens")
        suspend fun recoverPassword(
            @Path("tenant") tenant: String,
            @Header("Accept") headerAccept: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Body body: RequestBody
        ): Response<RecoverPasswordApiResponse>

        /**
         * Takes only the grant type and the refresh token as form fields.
         */
        @FormUrlEncoded
        @POST("connect/token")
        suspend fun refreshToken(
            @Header("Authorization") headerAuthorization: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Field("grant_type") grantType: String,
            @Field("refresh_token") refreshToken: String
        ): Response<LoginApiResponse>

        /**
         * PATCH on the tenant's accounts resource. Token and flag are URL query parameters, and
         * the new password travels in the JSON body.
         */
        @PATCH("{tenant}/accounts")
        suspend fun resetPassword(
            @Path("tenant") tenant: String,
            @Header("Accept") headerAccept: String,
            @Header("Content-Type") headerContentType: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Query("token") token: String,
            @Query("generateAutoSignInToken") generateAutoSignInToken: Boolean,
            @Body body: RequestBody
        ): Response<ResetPasswordApiResponse>

        /**
         * Registration posted under the tenant path with the JSON body from
         * `getSignUpRequestBody`.
         */
        @POST("{tenant}/accounts/register")
        suspend fun signUp(
            @Path("tenant") tenant: String,
            @Header("Accept") headerAccept: String,
            @Header("Content-Type") headerContentType: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Body body: RequestBody
        ): Response<SignUpApiResponse>

        /**
         * Verification posted under the tenant path; it is the only non-token identity call here
         * that sends Authorization.
         */
        @POST("{tenant}/accounts/verify")
        suspend fun verifyAccount(
            @Path("tenant") tenant: String,
            @Header("Authorization") headerAuthorization: String,
            @Header("Accept") headerAccept: String,
            @Header("Content-Type") headerContentType: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Body body: RequestBody
        ): Response<VerifyAccountApiResponse>
    }

    /**
     * Separate interface because `getApiMobileBackend` builds it for a different server than the
     * identity endpoints.
     */
    private interface LoginMobileBackendApiRest {

        /**
         * The contact domain is the first URL path segment. The Authorization value comes from the
         * session token, not the login header used by the identity calls.
         */
        @POST("{contactDomain}/users/self/logout")
        suspend fun logout(
            @Path("contactDomain") contactDomain: String,
            @Header("Authorization") authorization: String,
            @Header("Accept") headerAccept: String,
            @Header("Content-Type") headerContentType: String,
            @Header("AppIdentifier") headerAppIdentifier: String,
            @Header("AppVersion") headerAppVersion: String,
            @Body body: RequestBody
        ): Response<SuccessApiResponse>
    }
    //endregion
}
