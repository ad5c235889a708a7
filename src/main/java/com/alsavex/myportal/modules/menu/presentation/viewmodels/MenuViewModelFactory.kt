/*
 * Builds a MenuViewModel, creating its data providers and use cases anew on each create call. One
 * NotificationsDataProvider feeds both push-token use cases, and a BookingsDataProvider feeds the
 * current-bookings use case. The caller's user catalog, preferences and afterLogin flag go
 * straight to the view model, and every use case shares DefaultDispatcherProvider.
 */
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.CurrentBookingsUseCase
import com.alsavex.myportal.modules.notifications.data.NotificationsDataProvider
import com.alsavex.myportal.modules.notifications.domain.usecases.AddPushNotificationTokenUseCase
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class MenuViewModelFactory(private val context: Context, private val userCatalog: UserCatalog, private val preferences: MyPortalPreferences, private val afterLogin: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == MenuViewModel::class.java) {
            val dispatcherProvider = DefaultDispatcherProvider

            // Providers are built from the stored context on every call, so separate MenuViewModel
            // instances never share provider objects.
            val notificationsDataProvider = NotificationsDataProvider(context)
            val bookingsDataProvider = BookingsDataProvider(context)
            // This local instance shadows the preferences property, and it is the one passed to
            // CurrentBookingsUseCase.
            val preferences = MyPortalPreferences(context)

            val getPushNotificationTokenUseCase = GetPushNotificationTokenUseCase(notificationsDataProvider, dispatcherProvider)
            val addPushNotificationTokenUseCase = AddPushNotificationTokenUseCase(notificationsDataProvider, dispatcherProvider)
            val currentBookingsUseCase = CurrentBookingsUseCase(preferences, bookingsDataProvider, dispatcherProvider)

            // this.preferences is needed here so the view model gets the constructor's preferences
            // rather than the local one built above.
            return MenuViewModel(
                this.preferences,
                userCatalog,
                getPushNotificationTokenUseCase,
                addPushNotificationTokenUseCase,
                currentBookingsUseCase,
                afterLogin) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
