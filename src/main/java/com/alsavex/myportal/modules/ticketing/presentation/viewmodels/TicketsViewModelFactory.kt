/*
 * Builds TicketsViewModel from an optional booking number and the login preferences. It gives the
 * view model a BookingUseCase over a BookingsDataProvider and a GetUserSelfUseCase over a
 * UsersDataProvider. Unlike the other factories here, it creates no ticketing data provider. Both
 * data providers are created inline from the Application.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class TicketsViewModelFactory(
    val application: Application,
    val bookingNumber: Long?,
    val loginPreferences: LoginPreferences
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == TicketsViewModel::class.java) {
            // The same dispatcher provider object goes to both use cases.
            val provider = DefaultDispatcherProvider
            // bookingNumber may be null and is forwarded as is; the factory itself never checks
            // it.
            return TicketsViewModel(
                bookingNumber = bookingNumber,
                loginPreferences = loginPreferences,
                bookingUseCase = BookingUseCase(
                    bookingsDataProvider = BookingsDataProvider(
                        application
                    ),
                    dispatchers = provider
                ),
                getUserSelfUseCase = GetUserSelfUseCase(
                    usersDataProvider = UsersDataProvider(
                        application
                    ),
                    dispatchers = provider
                )
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
