/*
 * Builds PastBookingsListViewModel, which takes no booking-specific arguments, from a
 * PastBookingsUseCase over a new BookingsDataProvider and the DefaultDispatcherProvider object.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.PastBookingsUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class PastBookingsListViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    /**
     * Requests for any other view model class throw IllegalArgumentException; a match is cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = when (modelClass) {
        PastBookingsListViewModel::class.java -> {
            // Each create call builds its own data provider from the application.
            val repository = BookingsDataProvider(application)
            val dispatchers = DefaultDispatcherProvider
            val pastBookingsUseCase = PastBookingsUseCase(repository, dispatchers)
            PastBookingsListViewModel(pastBookingsUseCase)
        }
        else -> throw IllegalArgumentException(
            "Unknown ViewModel class"
        )
    } as T
}
