/*
 * Runs a package search. The SearchRequest is mapped to an API request using today's date, and the
 * user's selected departure date and flexibility are gathered as separate filter values. Both are
 * sent to SearchDataProvider. A successful data result is mapped to a domain Search, while an
 * error result is passed back as is.
 */
package com.welriria.packages.search.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.core.utils.DateUtils
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.data.entities.DataSearchFilter
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.domain.mappers.DataSearchToSearchMapper
import com.welriria.packages.search.domain.mappers.DateFlexibilityToStringDateMapper
import com.welriria.packages.search.domain.mappers.SearchRequestToApiSearchRequestMapper

class SearchUseCase(
    private val searchDataProvider: SearchDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<SearchRequest, Search>(dispatchers) {

    override val name: String = "SearchUseCase"

    override suspend fun process(request: SearchRequest): Result<Search> {
        val apiSearchRequest = SearchRequestToApiSearchRequestMapper(DateUtils.today).map(
            request
        )

        // These raw selections go to the provider separately from apiSearchRequest, keyed by
        // filter type.
        val userDataFilterValues = getUserDataFilterValues(request)

        return when (val searchResult = searchDataProvider.search(
            apiSearchRequest = apiSearchRequest,
            customDataFilterValues = userDataFilterValues
        )) {
            is Result.Success -> {
                DataSearchToSearchMapper()
                    .map(searchResult.data)
                    .toSuccessOrNotFoundResult()
            }
            is Result.Error -> searchResult
        }
    }

    private fun getUserDataFilterValues(
        searchRequest: SearchRequest
    ): Map<DataSearchFilter.Type, List<String>> {
        val dateFlexibilityToStringDateMapper = DateFlexibilityToStringDateMapper()

        // Each key is added only when its value is set, so a request with neither date nor
        // flexibility yields an empty map. Each value present becomes a one-element list.
        return buildMap {
            searchRequest.departureDate?.let {
                // The date is sent in its toString form rather than through the API mapper.
                put(DataSearchFilter.Type.DEPARTURE_DATE_SELECTED, listOf(it.toString()))
            }
            // Flexibility goes through DateFlexibilityToStringDateMapper to get its string form.
            searchRequest.departureFlexibility?.let {
                put(
                    DataSearchFilter.Type.DEPARTURE_FLEXIBILITY_SELECTED,
                    listOf(dateFlexibilityToStringDateMapper.map(it))
                )
            }
        }
    }
}
