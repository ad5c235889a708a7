/*
 * Builds AboutLicensesViewModel for a ViewModelProvider by wiring a LicensesUseCase over an
 * AboutDataProvider made from the Application and the held DispatcherProvider.
 */
package com.alsavex.myportal.modules.about.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.about.data.AboutDataProvider
import com.alsavex.myportal.modules.about.domain.usecases.LicensesUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class AboutLicensesViewModelFactory(
    private val application: Application,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider
): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class must match exactly, so a subclass or any other class falls through to the
        // IllegalArgumentException below.
        if (modelClass == AboutLicensesViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            val luc = LicensesUseCase(AboutDataProvider(application), dispatchers)
            return AboutLicensesViewModel(luc) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
