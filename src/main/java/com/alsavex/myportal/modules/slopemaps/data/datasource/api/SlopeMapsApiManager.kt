/*
 * Fetches a ski region from the mobile backend as an authenticated GET request. getSkiRegion
 * builds the full address from the backend base URL, the publication code and the region id. It
 * runs the Retrofit call inside executeAuthenticatedSuspended, which supplies the token and token
 * type for the Authorization header. The Retrofit interface is created once, through getApi, when
 * the manager is constructed.
 */
package com.alsavex.myportal.modules.slopemaps.data.datasource.api

import android.content.Context

import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.responses.SkiRegionApiResponse
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * API interface to connect with server resources for [SlopeMapsViewModel]/[SlopeMapsDataProvider]
 */
class SlopeMapsApiManager(context: Context, apiConfig: ApiConfig, apiParams: ApiParams, userCatalog: UserCatalog) :
    ApiManager(context, apiConfig, apiParams, userCatalog) {

    private val apiEndpoints: SlopeMapsApiRest = getApi(SlopeMapsApiRest::class.java)
    /**
     * Obtained from a per-context instance accessor rather than created here.
     */
    private val loginTokenProvider: LoginTokenProvider = LoginTokenProvider.getInstance(context)

    /**
     * The endpoint returns a Retrofit Response, but this method returns the bare
     * SkiRegionApiResponse, so executeAuthenticatedSuspended unwraps it. The URL is the base URL
     * directly followed by the publication code, then /ski/facts/ and the region id.
     */
    @Throws(ApiException::class)
    suspend fun getSkiRegion(publicationCode: String, regionId: Long): SkiRegionApiResponse =
        executeAuthenticatedSuspended(loginTokenProvider) { token, tokenType ->
            apiEndpoints.getSkiRegion(
                getSkiRegionUrl(publicationCode, regionId),
                apiParams.getHeaderAuthorization(token, tokenType),
                apiParams.headerAccept,
                apiParams.headerAppIdentifier,
                apiParams.getHeaderAppVersion(context)
            )
        }

    /**
     * API endpoints definition
     */
    private interface SlopeMapsApiRest {

        @GET
        suspend fun getSkiRegion(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Header("Accept") accept: String,
            @Header("AppIdentifier") appidentifier: String,
            @Header("AppVersion") appversion: String
        ): Response<SkiRegionApiResponse>

    }

    /**
     * Helpers
     */
    private fun getSkiRegionUrl(publicationCode: String, regionId: Long): String =
        String.format("%s%s/ski/facts/%s", apiParams.mobileBackendBaseUrl, publicationCode, regionId)
}
