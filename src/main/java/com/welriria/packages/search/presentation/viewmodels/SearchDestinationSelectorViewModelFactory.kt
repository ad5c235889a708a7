/*
 * Builds SearchDestinationSelectorViewModel for ViewModelProvider with a single filter-options use
 * case over a SearchDataProvider created from the Application. Unlike the date selector factory,
 * it passes CatalogConfigurations straight to the view model instead of wrapping it in a
 * configurations use case.
 */
package com.welriria.packages.search.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.domain.usecases.GetSearchFilterOptionsUseCase

@Suppress("UNCHECKED_CAST")
class SearchDestinationSelectorViewModelFactory(
    private val application: Application,
    private val publicationCode: String,
    private val catalogConfigurations: CatalogConfigurations,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is built; any other requested type ends in the
        // IllegalArgumentException below.
        if (modelClass == SearchDestinationSelectorViewModel::class.java) {
            val dispatchers = DefaultDispatcherProvider
            val searchDataProvider = SearchDataProvider(application)
            val getSearchFilterOptionsUseCase = GetSearchFilterOptionsUseCase(
                searchDataProvider = searchDataProvider,
                dispatchers = dispatchers,
            )
            // The unchecked cast to T holds because of the class check above.
            return SearchDestinationSelectorViewModel(
                publicationCode = publicationCode,
                catalogConfigurations = catalogConfigurations,
                getSearchFilterOptionsUseCase = getSearchFilterOptionsUseCase,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
