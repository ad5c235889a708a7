package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

/**
 * [ViewModelProvider.Factory] to provide an instance of [BookingPartialCancellationViewModel].
 *
 * @param [application] instance of [Application] used to create the [BookingsDataProvider]
 * @param [bookingNumber] booking number passed to the ViewModel
 *
 */
class BookingPartialCancellationViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this exact class is accepted; any other request, including a subclass, throws
        // instead of being built wrongly.
        if (modelClass != BookingPartialCancellationViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // A new data provider is built on every create call; the ViewModelProvider caches the
        // result per owner.
        val bookingsDataProvider = BookingsDataProvider(application)
        val buc = BookingUseCase(bookingsDataProvider, DefaultDispatcherProvider)

        // Arguments are positional here, so their order must match the constructor's.
        return BookingPartialCancellationViewModel(bookingNumber, buc) as T
    }

}
