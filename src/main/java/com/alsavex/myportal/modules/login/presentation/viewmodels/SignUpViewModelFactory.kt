/*
 * Builds the sign-up view model for the one class it supports. It creates a login data provider
 * from the context and user catalog and wraps it in a sign-up use case. It then passes the
 * context, catalog, catalog configurations and use case to the view model.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.usecases.SignUpUseCase
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DispatcherProvider

class SignUpViewModelFactory(
    private val context: Context,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val dispatchers: DispatcherProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Other classes throw, so the cast on return always matches the requested type.
        if (modelClass != SignUpViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        UsersDataProvider(context)
        val dataProvider = LoginDataProvider(context, userCatalog)
        val suuc = SignUpUseCase(dataProvider, dispatchers)
        @Suppress("UNCHECKED_CAST")
        return SignUpViewModel(context, userCatalog, catalogConfigurations, suuc) as T
    }
}
