/*
 * Builds a BookingPriceOverviewViewModel for one booking number when the lifecycle library asks
 * this factory for it. create refuses any other class, then wraps a new BookingsDataProvider from
 * the application in a BookingUseCase that runs on the given dispatchers, which are
 * DefaultDispatcherProvider unless the caller passes others.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

/**
 * [ViewModelProvider.Factory] to provide an instance of [BookingPriceOverviewViewModel].
 *
 * @param [application] instance of [Application] used to create the [BookingsDataProvider]
 * @param [bookingNumber] booking number passed to the ViewModel
 *
 */

class BookingPriceOverviewViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The comparison is exact, so even a subclass of the ViewModel is refused.
        if (modelClass != BookingPriceOverviewViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        val bookingsDataProvider = BookingsDataProvider(application)
        val useCase = BookingUseCase(bookingsDataProvider, dispatchers)

        // The unchecked cast holds because the check above fixed T to this class.
        return BookingPriceOverviewViewModel(bookingNumber, useCase) as T
    }

}
