/*
 * Builds ForgotPasswordViewModel for a ViewModelProvider. Each create call wires a new
 * ForgotPasswordUseCase over a new LoginDataProvider, using the stored application, user catalog
 * and dispatchers. Any requested class other than exactly ForgotPasswordViewModel throws
 * IllegalArgumentException.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.usecases.ForgotPasswordUseCase
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class ForgotPasswordViewModelFactory(
    private val application: Application,
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ForgotPasswordViewModel::class.java -> {
                // The same Application and UserCatalog go both to the view model and to the
                // LoginDataProvider inside the use case.
                ForgotPasswordViewModel(
                    application, userCatalog, catalogConfigurations,
                    ForgotPasswordUseCase(
                        LoginDataProvider(application, userCatalog),
                        dispatchers
                    )
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
