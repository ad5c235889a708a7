/*
 * Builds the account screen's view model for ViewModelProvider. The factory keeps the long-lived
 * dependencies it is given. On each create call for UserAccountViewModel it builds a new data
 * provider and new use cases around them. Any other class is rejected with
 * IllegalArgumentException.
 */
package com.alsavex.myportal.modules.users.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.alsavex.myportal.modules.users.domain.usecases.RemoveAccountUseCase
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.LogoutUseCase

class UserAccountViewModelFactory (
    private val application: Application,
    private val loginPreferences: LoginPreferences,
    private val logoutUseCase: LogoutUseCase,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations
) : ViewModelProvider.Factory {

    /**
     * The when compares classes for exact equality, so a subclass of UserAccountViewModel falls to
     * the else branch and throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        UserAccountViewModel::class.java -> {
            val dispatcherProvider = DefaultDispatcherProvider
            // A single UsersDataProvider is made per create call and shared by the remove and
            // get-self use cases, so both read the same source.
            val usersDataProvider = UsersDataProvider(application)
            val removeAccountUseCase = RemoveAccountUseCase(usersDataProvider, logoutUseCase, dispatcherProvider)
            val getUserSelfUseCase = GetUserSelfUseCase(usersDataProvider, dispatcherProvider)
            // The unchecked cast holds because this branch only runs when modelClass is exactly
            // UserAccountViewModel's class.
            @Suppress("UNCHECKED_CAST")
            UserAccountViewModel(application, loginPreferences, logoutUseCase, getUserSelfUseCase, removeAccountUseCase, userCatalog, catalogConfigurations) as T
        }

        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
