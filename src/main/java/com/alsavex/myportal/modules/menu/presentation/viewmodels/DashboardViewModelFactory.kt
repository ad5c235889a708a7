/*
 * Builds the dashboard view model for ViewModelProvider. It creates fresh menu and bookings
 * configurations from the application. The two booking use cases share the given preferences and a
 * single dispatcher provider.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.CurrentBookingsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.SelectBookingUseCase
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class DashboardViewModelFactory(
    private val application: Application,
    private val preferences: MyPortalPreferences,
    private val userCatalog: UserCatalog
) : ViewModelProvider.Factory {
    /**
     * Only an exact class match is served, so a subclass or supertype of DashboardViewModel is
     * rejected. The unchecked cast to T holds because this branch is taken only when T is
     * DashboardViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        if (modelClass == DashboardViewModel::class.java) {
            // Both use cases receive this same DefaultDispatcherProvider.
            val provider = DefaultDispatcherProvider
            DashboardViewModel(
                preferences,
                MenuConfigurations(application),
                userCatalog,
                CurrentBookingsUseCase(preferences, BookingsDataProvider(application), provider),
                SelectBookingUseCase(preferences, provider),
                BookingsConfigurations(application)
            ) as T
        } else {
            // Unsupported classes fail loudly here instead of yielding a view model of the wrong
            // type.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
