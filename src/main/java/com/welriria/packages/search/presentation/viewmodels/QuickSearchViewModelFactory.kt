/*
 * Builds QuickSearchViewModel for ViewModelProvider by wiring four use cases around one
 * SearchDataProvider and the shared DefaultDispatcherProvider. The constructor arguments are held
 * until create is called. The catalog and packages configurations feed the configurations and
 * website-link use cases, while the Application only backs the data provider. Each create call
 * builds a fresh graph, so two view models from this factory do not share a data provider.
 */
package com.welriria.packages.search.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.data.SearchDataProvider
import com.welriria.packages.search.domain.usecases.GetQuickSearchConfigurationsUseCase
import com.welriria.packages.search.domain.usecases.GetSearchWebsiteLinkUseCase
import com.welriria.packages.search.domain.usecases.RestoreSearchUseCase
import com.welriria.packages.search.domain.usecases.SearchUseCase

@Suppress("UNCHECKED_CAST")
class QuickSearchViewModelFactory(
    private val application: Application,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val packagesConfigurations: PackagesConfigurations,
    private val initialCatalogType: CatalogConfigurationsAdapter.CatalogType?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is exact class equality, so a subclass or supertype of QuickSearchViewModel
        // falls through to the exception below.
        if (modelClass == QuickSearchViewModel::class.java) {
            val dispatchers = DefaultDispatcherProvider
            // One instance is made per create call and shared by RestoreSearchUseCase and
            // SearchUseCase, so restore and search read the same data source.
            val searchDataProvider = SearchDataProvider(application)
            val getQuickSearchConfigurationsUseCase = GetQuickSearchConfigurationsUseCase(
                userCatalog = userCatalog,
                catalogConfigurations = catalogConfigurations,
                packagesConfigurations = packagesConfigurations,
                dispatchers = dispatchers,
            )
            val getSearchWebsiteLinkUseCase = GetSearchWebsiteLinkUseCase(
                packagesConfigurations = packagesConfigurations,
                dispatchers = dispatchers,
            )
            val restoreSearchUseCase = RestoreSearchUseCase(
                searchDataProvider = searchDataProvider,
                dispatchers = dispatchers,
            )
            val searchUseCase = SearchUseCase(
                searchDataProvider = searchDataProvider,
                dispatchers = dispatchers,
            )
            // The equality check above fixes T as QuickSearchViewModel, which is why the unchecked
            // cast warning is suppressed on the class. initialCatalogType may be null and is
            // passed through unchanged.
            return QuickSearchViewModel(
                getQuickSearchConfigurationsUseCase = getQuickSearchConfigurationsUseCase,
                getSearchWebsiteLinkUseCase = getSearchWebsiteLinkUseCase,
                restoreSearchUseCase = restoreSearchUseCase,
                searchUseCase = searchUseCase,
                initialCatalogType = initialCatalogType,
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
