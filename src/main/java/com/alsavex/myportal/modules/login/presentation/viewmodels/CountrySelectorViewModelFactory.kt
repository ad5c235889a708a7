/*
 * Supplies CountrySelectorViewModel to a ViewModelProvider, passing on the catalog configuration
 * and user catalog it was given.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

class CountrySelectorViewModelFactory(
    private val catalogConfigurations: CatalogConfigurations,
    private val userCatalog: UserCatalog
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The when compares Class objects by equality, so only that exact class matches, and the
        // unchecked cast to T holds for it; any other class throws.
        return when (modelClass) {
            CountrySelectorViewModel::class.java -> {
                CountrySelectorViewModel(catalogConfigurations, userCatalog) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
