/*
 * Builds BookingOverviewNoBookingViewModel with the given LoginPreferences when a
 * ViewModelProvider asks for it; requesting any other class throws IllegalArgumentException.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.login.data.LoginPreferences

class BookingOverviewNoBookingViewModelFactory(
    private val loginPreferences: LoginPreferences
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when (modelClass) {
            // The unchecked cast holds because this branch runs only when T is exactly that class.
            BookingOverviewNoBookingViewModel::class.java -> BookingOverviewNoBookingViewModel(loginPreferences) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
