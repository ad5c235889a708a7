/*
 * Fetches the app configurations for a contact domain from the mobile backend. A Retrofit
 * interface is built once, when the manager is created. getAppConfigurations passes the private
 * call to the inherited executeSuspended, which turns the Response into an
 * AppConfigurationsApiResponse. The private call adds Accept, app identifier and app version
 * headers taken from apiParams.
 */
package com.welriria.core.configurations.data.datasource.api

import android.content.Context
import com.welriria.core.configurations.data.datasource.api.responses.AppConfigurationsApiResponse
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal class ConfigurationsApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog) {

    private val TAG = "ConfigurationsApiManager"
    /**
     * Built once per manager through the inherited getApiMobileBackend and reused for every
     * request.
     */
    private val apiMobileBackendEndpoints = getApiMobileBackend(ConfigurationsMobileBackendApiRest::class.java)

    /**
     * Kotlin does not force a catch, so callers must handle the declared ApiException themselves.
     */
    @Throws(ApiException::class)
    suspend fun getAppConfigurations(appContactDomain: String): AppConfigurationsApiResponse {
        return executeSuspended {
            getApiCallGetAppConfigurations(appContactDomain)
        }
    }

    private suspend fun getApiCallGetAppConfigurations(appContactDomain: String): Response<AppConfigurationsApiResponse> {
        return apiMobileBackendEndpoints.getAppConfigurations(
            appContactDomain,
            apiParams.getHeaderAccept(),
            apiParams.getHeaderAppIdentifier(),
            apiParams.getHeaderAppVersion(context)
        )
    }

    private interface ConfigurationsMobileBackendApiRest {

        /**
         * The domain becomes the first path segment, so "shop" requests shop/configurations
         * relative to the backend base URL.
         */
        @GET("{appContactDomain}/configurations")
        suspend fun getAppConfigurations(
            @Path("appContactDomain") appContactDomain: String,
            @Header("Accept") accept: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
        ): Response<AppConfigurationsApiResponse>
    }
}
