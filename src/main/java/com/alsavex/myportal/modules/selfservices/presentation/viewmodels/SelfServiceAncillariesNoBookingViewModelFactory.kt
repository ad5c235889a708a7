/*
 * Builds the no-booking ancillaries view model with the given LoginPreferences when a
 * ViewModelProvider asks for it.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.login.data.LoginPreferences

internal class SelfServiceAncillariesNoBookingViewModelFactory (
    private val loginPreferences: LoginPreferences,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Only this exact class matches, so any other class throws IllegalArgumentException;
            // the unchecked cast holds because the class matched.
            modelClass == SelfServiceAncillariesNoBookingViewModel::class.java -> SelfServiceAncillariesNoBookingViewModel(
                loginPreferences
            ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
