/*
 * Restores a saved search by converting the domain Search to its data form and asking
 * SearchDataProvider to restore it. A successful result is mapped back to a domain Search, while
 * provider errors are returned unchanged.
 */
package com.welriria.packages.search.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.domain.entities.Search
import com.welriria.packages.search.domain.mappers.DataSearchToSearchMapper

class RestoreSearchUseCase(
    private val searchDataProvider: SearchDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<Search, Search>(dispatchers) {

    override val name: String = "RestoreSearchUseCase"

    override suspend fun process(request: Search): Result<Search> {
        val dataSearch = DataSearchToSearchMapper().reverseMap(request)

        return when (val restoredSearchResult = searchDataProvider.restoreSearch(dataSearch)) {
            is Result.Success -> {
                // A fresh mapper instance maps the restored data back. The outcome is then wrapped
                // by toSuccessOrNotFoundResult rather than being returned as a plain success.
                DataSearchToSearchMapper()
                    .map(restoredSearchResult.data)
                    .toSuccessOrNotFoundResult()
            }
            is Result.Error -> restoredSearchResult
        }
    }
}
