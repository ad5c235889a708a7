/*
 * Builds SearchDateSelectorViewModel for ViewModelProvider from a publication code and two use
 * cases. The Application backs a SearchDataProvider that is used only for filter options. The user
 * catalog and both configuration objects are consumed only by GetQuickSearchConfigurationsUseCase
 * and are not handed to the view model.
 */
package com.welriria.packages.search.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.domain.usecases.GetQuickSearchConfigurationsUseCase
import com.welriria.packages.search.domain.usecases.GetSearchFilterOptionsUseCase

@Suppress("UNCHECKED_CAST")
class SearchDateSelectorViewModelFactory(
    private val application: Application,
    private val userCatalog: UserCatalog,
    private val publicationCode: String,
    private val catalogConfigurations: CatalogConfigurations,
    private val packagesConfigurations: PackagesConfigurations,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this exact class is built; any other type, including a subclass, reaches the
        // IllegalArgumentException.
        if (modelClass == SearchDateSelectorViewModel::class.java) {
            val dispatchers = DefaultDispatcherProvider
            // A new provider is made per create call, and the view model reaches it only through
            // the filter-options use case.
            val searchDataProvider = SearchDataProvider(application)
            val getSearchFilterOptionsUseCase = GetSearchFilterOptionsUseCase(
                searchDataProvider = searchDataProvider,
                dispatchers = dispatchers,
            )
            val getQuickSearchConfigurationsUseCase = GetQuickSearchConfigurationsUseCase(
                userCatalog = userCatalog,
                catalogConfigurations = catalogConfigurations,
                packagesConfigurations = packagesConfigurations,
                dispatchers = dispatchers,
            )
            // publicationCode goes straight to the view model, and the cast to T relies on the
            // class check above.
            return SearchDateSelectorViewModel(
                publicationCode = publicationCode,
                getQuickSearchConfigurationsUseCase = getQuickSearchConfigurationsUseCase,
                getSearchFilterOptionsUseCase = getSearchFilterOptionsUseCase,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
