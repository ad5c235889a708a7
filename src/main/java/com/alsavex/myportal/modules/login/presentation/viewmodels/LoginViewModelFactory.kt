/*
 * Builds LoginViewModel for a ViewModelProvider. The LoginUseCase combines a LoginDataProvider
 * with a GetUserSelfUseCase backed by a UsersDataProvider, and both use cases share the given
 * dispatchers. Each create call builds all of these as new objects. The class is open, so
 * subclasses may override create. Only the exact LoginViewModel class is accepted; anything else
 * throws IllegalArgumentException.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.usecases.LoginUseCase
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DispatcherProvider

open class LoginViewModelFactory(
    private val context: Context,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val dispatchers: DispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            LoginViewModel::class.java -> {
                // This is built first because LoginUseCase takes it as a dependency, next to its
                // own LoginDataProvider.
                val getUserSelfUseCase = GetUserSelfUseCase(
                    UsersDataProvider(context),
                    dispatchers
                )
                // The cast to T holds because modelClass equals LoginViewModel's class in this
                // branch.
                LoginViewModel(
                    context, userCatalog, catalogConfigurations,
                    LoginUseCase(
                        LoginDataProvider(context, userCatalog),
                        getUserSelfUseCase,
                        dispatchers
                    )
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
