/*
 * Builds a website URL that reproduces an in-app package search. A base URI comes from
 * per-publication configuration, and the search criteria are appended to it as indexed query
 * parameters. The request first goes through the same API request mapper as the in-app search. The
 * resulting ApiSearchRequest, plus the Search's destination filter options, supply the parameters.
 * If either configured URL part is missing, no parameters are added and null is handed to
 * toSuccessOrUnexpectedResult.
 */
package com.welriria.packages.search.domain.usecases

import android.net.Uri
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrUnexpectedResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.utils.DateUtils
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.data.datasource.api.entities.ApiSearchRequest
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.domain.mappers.SearchRequestToApiSearchRequestMapper

class GetSearchWebsiteLinkUseCase(
    private val packagesConfigurations: PackagesConfigurations,
    dispatchers: DispatcherProvider
) : UseCase<GetSearchWebsiteLinkUseCase.GetSearchWebsiteLinkRequest, String>(dispatchers) {

    data class GetSearchWebsiteLinkRequest(
        val search: Search,
        val searchRequest: SearchRequest
    )

    override val name: String = "GetSearchWebsiteLinkUseCase"

    override suspend fun process(request: GetSearchWebsiteLinkRequest): Result<String> {
        // The mapper is given today's date, as in SearchUseCase, so both build the same API
        // criteria for a request made on the same day.
        val apiSearchRequest = SearchRequestToApiSearchRequestMapper(DateUtils.today).map(
            request.searchRequest
        )

        // This is null when either configured URL part is missing; the ?. calls below then skip
        // appending parameters and yield null.
        val uriBuilder = getBaseUri(request.searchRequest.publicationCode)?.buildUpon()
        uriBuilder?.let {
            getWebsiteFilterQueryParameters(apiSearchRequest, request.search).forEach {
                uriBuilder.appendQueryParameter(it.key, it.value)
            }
        }
        // appendQueryParameter percent-encodes keys, so TransportType[0] becomes
        // TransportType%5B0%5D; Uri.decode turns the whole URL back to literal brackets, and it
        // decodes the values as well.
        return uriBuilder?.toString()
            ?.let(Uri::decode)
            .toSuccessOrUnexpectedResult()
    }

    private fun getBaseUri(publicationCode: String): Uri? {
        val baseUrl = packagesConfigurations.getQuickSearchResultBaseUrl(publicationCode)
        val pathUrl = packagesConfigurations.getQuickSearchResultPathUrl(publicationCode)

        val baseUri = if (baseUrl != null && pathUrl != null) {
            // Configured base URLs carry no scheme, so https is prefixed here. The analytics
            // parameters start the query, and the filter parameters are later appended after them
            // with &.
            val baseUrlWithProtocol = "https://$baseUrl"
            val analyticsParams = packagesConfigurations.quickSearchResultAnalyticsParams
            Uri.parse("$baseUrlWithProtocol$pathUrl?$analyticsParams")
        } else {
            null
        }
        return baseUri
    }

    private fun getWebsiteFilterQueryParameters(
        apiSearchRequest: ApiSearchRequest,
        search: Search
    ): Map<String, String> {
        val params = mutableMapOf<String, String>()

        // Each list item gets its own zero-based index, e.g. two transport types give
        // TransportType[0] and TransportType[1].
        apiSearchRequest.transportTypes.forEachIndexed { index, transportType ->
            params["TransportType[$index]"] = transportType
        }
        // All participants sit under a single group at index 0, so three participants give
        // Participants[0][0] through Participants[0][2].
        apiSearchRequest.participants.forEachIndexed { index, participant ->
            params["Participants[0][$index]"] = participant
        }
        apiSearchRequest.departureDate?.let {
            // The departure range is split into its start and end, at indexes 0 and 1.
            params["DepartureDate[0]"] = it.start
            params["DepartureDate[1]"] = it.end
        }
        apiSearchRequest.duration?.let {
            params["Duration[0]"] = it
        }

        // Only the most specific-first matching destination level is added
        val destinationSearchFilterOption = search
            .getFilterOptions(SearchFilter.Type.DESTINATION)
            .find {
                // The destination option is matched by value; with no match, including a null
                // destination, no destination parameter is added.
                it.value == apiSearchRequest.destination
            }
        if (destinationSearchFilterOption != null) {
            val isCountry = destinationSearchFilterOption.metadata.hasCountryType()
            val isRegion = destinationSearchFilterOption.metadata.hasRegionType()
            val isSubRegion = destinationSearchFilterOption.metadata.hasSubRegionType()
            val isCity = destinationSearchFilterOption.metadata.hasCityType()
            // Only the first true flag wins, checked in the order country, region, subregion,
            // city; for example, an option flagged as both region and city is sent only as
            // Region[0].
            when {
                isCountry -> params["Country[0]"] = destinationSearchFilterOption.value
                isRegion -> params["Region[0]"] = destinationSearchFilterOption.value
                isSubRegion -> params["Subregion[0]"] = destinationSearchFilterOption.value
                isCity -> params["City[0]"] = destinationSearchFilterOption.value
            }
        }

        return params
    }
}
