/*
 * Sends the package search request to the mobile backend and returns its parsed response. search
 * turns an ApiSearchRequest into header, path and query values. It joins lists and the departure
 * range into comma-separated strings and leaves a value null when there is nothing to send. It
 * then calls the Retrofit interface inside the inherited executeSuspended. The Retrofit proxy is
 * built once, when the manager is constructed.
 */
package com.welriria.packages.search.data.datasource.api

import android.content.Context
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.datasource.api.ApiManager
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchRequest
import com.welriria.packages.search.data.datasource.api.responses.SearchApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

class SearchApiManager(
    context: Context,
    apiConfig: ApiConfig,
    apiParams: ApiParams,
    userCatalog: UserCatalog
) : ApiManager(context, apiConfig, apiParams, userCatalog) {

    /**
     * Built from a property initializer, so getApiMobileBackend runs during construction and the
     * proxy is reused by every search call.
     */
    private val apiMobileBackendEndpoints =
        getApiMobileBackend(SearchMobileBackendApiRest::class.java)

    /**
     * Returns null for an empty list, so Retrofit leaves that query parameter out instead of
     * sending an empty value.
     */
    private fun <T> nullOrTransformIfNotEmpty(
        list: List<T>,
        function: (List<T>) -> String
    ) = if (list.isEmpty()) null else function(list)

    @Throws(ApiException::class)
    suspend fun search(searchRequest: ApiSearchRequest): SearchApiResponse {
        // A range with start "A" and end "B" becomes "A,B". A null range gives null, so no
        // DepartureDate filter is sent.
        val departureDate = searchRequest.departureDate
            ?.let { date -> date.start + "," + date.end }
        // For example, ["x","y"] becomes "x,y" and an empty list becomes null.
        val participants = nullOrTransformIfNotEmpty(searchRequest.participants) { it.joinToString(",") }
        val transportTypes = nullOrTransformIfNotEmpty(searchRequest.transportTypes) { it.joinToString(",") }
        return this.executeSuspended {
            // Arguments are positional, so their order must match the parameter order of
            // SearchMobileBackendApiRest.search. The !! calls throw NullPointerException if a
            // header value is missing.
            apiMobileBackendEndpoints.search(
                apiParams.headerAccept!!,
                apiParams.headerAppIdentifier!!,
                apiParams.getHeaderAppVersion(context)!!,
                searchRequest.publicationCode,
                transportTypes,
                participants,
                searchRequest.destination,
                departureDate,
                searchRequest.duration
            )
        }
    }

    /**
     * publicationCode fills the path segment, and each nullable query that is null is dropped from
     * the URL by Retrofit.
     */
    private interface SearchMobileBackendApiRest {
        @GET("{publicationCode}/packages/search")
        suspend fun search(
            @Header("Accept") accept: String,
            @Header("AppIdentifier") appIdentifier: String,
            @Header("AppVersion") appVersion: String,
            @Path("publicationCode") publicationCode: String,
            @Query("filter[TransportType]") transportTypes: String?,
            @Query("filter[Participants]") participants: String?,
            @Query("filter[Destination]") destination: String?,
            @Query("filter[DepartureDate]") departureDate: String?,
            @Query("filter[DurationGroup]") duration: String?
        ): Response<SearchApiResponse>
    }
}
