/*
 * Builds a BookingInfoViewModel whose only dependency is a composed use case. One
 * BookingsDataProvider feeds a booking use case and a single-accommodation use case. The
 * accommodations use case wraps the single-accommodation one, and BookingAndAccommodationsUseCase
 * joins both branches.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DispatcherProvider

class BookingInfoViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val dispatchers: DispatcherProvider
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != BookingInfoViewModel::class.java)
            throw IllegalArgumentException("Unknown ViewModel class")

        val dataprovider = BookingsDataProvider(application)
        val buc = BookingUseCase(dataprovider, dispatchers)
        val auc = AccommodationUseCase(dataprovider, dispatchers)
        // AccommodationsUseCase takes the single-accommodation use case rather than the provider,
        // so auc must be built first.
        val aucc = AccommodationsUseCase(auc, dispatchers)

        // The booking use case and the accommodations use case are passed only into this
        // composite. The ViewModel therefore reaches them solely through it.
        val baauca = BookingAndAccommodationsUseCase(buc, aucc, dispatchers)
        return BookingInfoViewModel(bookingNumber, baauca) as T
    }
}
