/*
 * Builds a TravelInfoViewModel for one booking number, creating a new BookingsDataProvider from
 * the application and a BookingUseCase with DefaultDispatcherProvider each time create runs.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class TravelInfoViewModelFactory(private val application: Application, private val bookingNumber: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class other than TravelInfoViewModel itself ends in
        // IllegalArgumentException.
        if (modelClass == TravelInfoViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            val bookingsDataProvider = BookingsDataProvider(application)
            val bookingsUseCase = BookingUseCase(bookingsDataProvider, DefaultDispatcherProvider)
            // The unchecked cast is sound since modelClass equals this class.
            return TravelInfoViewModel(bookingNumber, bookingsUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
