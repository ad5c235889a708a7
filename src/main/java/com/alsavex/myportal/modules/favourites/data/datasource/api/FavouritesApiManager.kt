/*
 * Wraps two authenticated calls to the favourites mobile backend: listing the user's favourites
 * and deleting one. Each public suspend method passes the login token provider and a lambda to the
 * inherited executeAuthenticatedSuspended. That lambda receives a token type and token, builds the
 * Authorization header from them and calls the matching Retrofit endpoint declared in the private
 * interface. It then hands the raw Response back to that helper.
 */
package com.alsavex.myportal.modules.favourites.data.datasource.api

import android.content.Context

import com.alsavex.myportal.modules.favourites.data.datasource.api.responses.FavouritesListApiResponse
import com.alsavex.myportal.modules.login.data.datasource.api.LoginTokenProvider
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.BasicApiResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

class FavouritesApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog) {
    /**
     * Both calls give this to executeAuthenticatedSuspended, which supplies the token type and
     * token to their lambdas.
     */
    private val loginTokenProvider = LoginTokenProvider.getInstance(context)
    private val catalogConfigurations = CatalogConfigurations(context)
    /**
     * Retrofit implementation of the private interface, built once when the manager is constructed
     * and reused by both calls.
     */
    private val apiMobileBackendEndpoints: FavouritesMobileBackendApiRest = getApiMobileBackend(FavouritesMobileBackendApiRest::class.java)

    /**
     * Looks up the contact domain for the catalog's current publication code; it becomes the first
     * path segment of the list request, and the !! throws NullPointerException when no domain is
     * found for that code.
     */
    private fun getContactDomain(): String = catalogConfigurations.getContactDomain(userCatalog.currentPublicationCode)!!

    /**
     * Every header value is forced non-null with !!, so a missing Accept, authorization, app
     * identifier or app version value throws NullPointerException inside the lambda before the
     * request is made.
     */
    @Throws(ApiException::class)
    suspend fun getFavourites(): FavouritesListApiResponse =
        executeAuthenticatedSuspended(loginTokenProvider) { tokenType, token ->
            apiMobileBackendEndpoints.getFavourites(
                getContactDomain(),
                apiParams.headerAccept!!,
                apiParams.getHeaderAuthorization(tokenType, token)!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
            )
        }

    /**
     * Unlike the list call, the first path segment is the caller's publicationCode rather than a
     * contact domain; for example, code X and accommodationId 42 produce X/productfavourites/42.
     */
    @Throws(ApiException::class)
    suspend fun removeFavourite(accommodationId: Long, publicationCode: String): BasicApiResponse =
        executeAuthenticatedSuspended(loginTokenProvider) { tokenType, token ->
            apiMobileBackendEndpoints.removeFavourite(
                publicationCode,
                accommodationId,
                apiParams.getHeaderAuthorization(tokenType, token),
                apiParams.headerAccept,
                apiParams.headerAppIdentifier,
                apiParams.getHeaderAppVersion(context)
            )
        }

    private interface FavouritesMobileBackendApiRest {
        @GET("{contactDomain}/productfavourites/self")
        suspend fun getFavourites(
            @Path("contactDomain") contactDomain: String,
            @Header("Accept") contentType: String,
            @Header("Authorization") authorization: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
        ): Response<FavouritesListApiResponse>

        @DELETE("{publicationCode}/productfavourites/{accommodationId}")
        suspend fun removeFavourite(
            @Path("publicationCode") publicationCode: String,
            @Path("accommodationId") accommodationId: Long,
            @Header("Authorization") authorization: String,
            @Header("Accept") contentType: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String
        ): Response<BasicApiResponse>
    }
}
