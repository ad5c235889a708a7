/*
 * Creates AddBookingViewModel with a fresh BookingsDataProvider wrapped in AddBookingUseCase. The
 * dispatcher provider defaults to DefaultDispatcherProvider.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AddBookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class AddBookingViewModelFactory(
    private val application: Application,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match passes, so any other requested type throws
        // IllegalArgumentException.
        if (modelClass != AddBookingViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // A new provider is built on each create call, and nothing is cached between calls.
        val repository = BookingsDataProvider(application)
        val addBookingUseCase = AddBookingUseCase(repository, dispatchers)
        // The cast to T holds because of the class check above.
        return AddBookingViewModel(addBookingUseCase) as T
    }
}
