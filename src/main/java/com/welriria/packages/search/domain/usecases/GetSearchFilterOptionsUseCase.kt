/*
 * Fetches the options of one search filter type. process reverse-maps the domain type to the
 * data-layer type and asks SearchDataProvider for that type's options. On success it maps them to
 * domain options sorted by caption and hands the list to toSuccessOrNotFoundResult. An error
 * result is returned unchanged.
 */
package com.welriria.packages.search.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.domain.entities.SearchFilter
import com.welriria.packages.search.domain.entities.SearchFilterOption
import com.welriria.packages.search.domain.mappers.DataSearchFilterOptionToSearchFilterOptionMapper
import com.welriria.packages.search.domain.mappers.DataSearchFilterTypeToSearchFilterTypeMapper

class GetSearchFilterOptionsUseCase(
    private val searchDataProvider: SearchDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<SearchFilter.Type, List<SearchFilterOption>>(dispatchers) {

    override val name = "GetSearchFilterOptionsUseCase"

    override suspend fun process(params: SearchFilter.Type): Result<List<SearchFilterOption>> {
        val type = DataSearchFilterTypeToSearchFilterTypeMapper().reverseMap(params)
        // sortedBy is stable, so options with equal captions keep the order in which the provider
        // returned them.
        return when (val result = searchDataProvider.getFilterOptions(type)) {
            is Result.Success -> DataSearchFilterOptionToSearchFilterOptionMapper()
                .map(result.data)
                .sortedBy { it.caption }
                .toSuccessOrNotFoundResult()
            is Result.Error -> result
        }
    }
}
