/*
 * Builds the reset-password view model for the one class it supports. It creates a login data
 * provider from the context and user catalog, shares it between a reset-password use case and an
 * auto-login use case, and passes both use cases and the token to the view model.
 */
package com.alsavex.myportal.modules.login.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.usecases.AutoLoginUseCase
import com.alsavex.myportal.modules.login.domain.usecases.ResetPasswordUseCase
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DispatcherProvider

class ResetPasswordViewModelFactory(
    private val context: Context,
    private val userCatalog: UserCatalog,
    private val token: String,
    private val dispatchers: DispatcherProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws, so the unchecked cast on return always matches the
        // type that was asked for.
        if (modelClass != ResetPasswordViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        val dataProvider = LoginDataProvider(context, userCatalog)
        val rpuc = ResetPasswordUseCase(dataProvider, dispatchers)
        val aluc = AutoLoginUseCase(dataProvider, dispatchers)
        @Suppress("UNCHECKED_CAST")
        return ResetPasswordViewModel(token, rpuc, aluc) as T
    }
}
