/*
 * Makes authenticated calls to the mobile backend's user-self endpoint for reading and deleting
 * the user. Each public method runs inside executeAuthenticatedSuspended with the
 * LoginTokenProvider, which supplies the token type and token used to build the Authorization
 * header. The Retrofit endpoints come from getApiMobileBackend. The contact domain, looked up from
 * the catalog configurations for the current publication code, fills the path prefix of every
 * request.
 */
package com.alsavex.myportal.modules.users.data.datasource.api

import android.content.Context

import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.users.data.datasource.api.responses.UserSelfApiResponse
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.SuccessApiResponse

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

class UsersApiManager(apiConfig: ApiConfig, apiParams: ApiParams, context: Context, userCatalog: UserCatalog) :
    ApiManager(context, apiConfig, apiParams, userCatalog), DIAware {

    override val di: DI by closestDI(context)
    /**
     * Resolved lazily from the closest DI container under this tag, so the lookup happens on first
     * use and not at construction.
     */
    private val catalogConfigurations by instance<CatalogConfigurations>("DI_CONFIGURATIONS_CATALOG_CONFIGURATIONS")
    private val loginTokenProvider = LoginTokenProvider.getInstance(context)
    private val apiMobileBackendEndpoints = getApiMobileBackend(UserMobileBackendApiRest::class.java)
    /**
     * A getter, so the domain is looked up again on each access and follows the current
     * publication code. The !! throws if the catalog has no contact domain for that code.
     */
    private val contactDomain: String get() = catalogConfigurations.getContactDomain(userCatalog.getCurrentPublicationCode())!!


    @Throws(ApiException::class)
    suspend fun getUserSelf(): UserSelfApiResponse {
        // Every header value is unwrapped with !!, so a missing one throws inside the block before
        // any request is sent.
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, token ->
            apiMobileBackendEndpoints.getUserSelf(
                contactDomain,
                apiParams.getHeaderAuthorization(tokenType, token)!!,
                apiParams.headerAccept!!,
                apiParams.headerContentTypeJSON!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!
            )
        }
    }

    @Throws(ApiException::class)
    suspend fun removeUserSelfAccount(): SuccessApiResponse {
        // Uses the same contact domain and token flow as getUserSelf, but sends no Content-Type
        // header.
        return executeAuthenticatedSuspended(loginTokenProvider) { tokenType, token ->
            apiMobileBackendEndpoints.removeUserSelfAccount(
                apiParams.headerAccept,
                apiParams.getHeaderAuthorization(tokenType, token),
                apiParams.headerAppIdentifier,
                apiParams.getHeaderAppVersion(context),
                contactDomain
            )
        }
    }

    private interface UserMobileBackendApiRest {
        /**
         * Sends the contact domain as the first path segment, for example contactDomain "abc"
         * gives "abc/users/self".
         */
        @GET("{contactDomain}/users/self")
        suspend fun getUserSelf(
            @Path("contactDomain") contactDomain: String,
            @Header("Authorization") authorization: String,
            @Header("Accept") accept: String,
            @Header("Content-Type") contentType: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String
        ): Response<UserSelfApiResponse>

        /**
         * Retrofit binds parameters by their annotations, so this parameter order differing from
         * getUserSelf does not change the request.
         */
        @DELETE("{contactDomain}/users/self")
        suspend fun removeUserSelfAccount(
            @Header("Accept") accept: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("contactDomain") contactDomain: String
        ): Response<SuccessApiResponse>
    }
}
