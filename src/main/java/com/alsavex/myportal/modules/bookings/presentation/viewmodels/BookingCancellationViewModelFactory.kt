/*
 * Builds a BookingCancellationViewModel for one booking number. A BookingsDataProvider over the
 * Application feeds a BookingUseCase that runs on DefaultDispatcherProvider.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class BookingCancellationViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this exact class is accepted. Asking for any other ViewModel class, subclasses
        // included, throws instead of returning an instance of the wrong type.
        if (modelClass != BookingCancellationViewModel::class.java)
            throw IllegalArgumentException("Unknown ViewModel class")

        val provider = BookingsDataProvider(application)
        val buc = BookingUseCase(provider, DefaultDispatcherProvider)
        return BookingCancellationViewModel(bookingNumber, buc) as T
    }
}
