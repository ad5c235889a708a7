/*
 * Builds an AccommodationDetailViewModel for one booking number by assembling its use-case chain
 * over a single BookingsDataProvider. The booking and accommodation use cases read that provider
 * directly and are combined into BookingAndAccommodationsUseCase, while BookingDocumentsUseCase
 * reads the same provider separately. All of them share the given dispatcher provider, which is
 * DefaultDispatcherProvider unless another is passed.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingDocumentsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class AccommodationDetailViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this exact class is accepted, so a subclass or any other ViewModel type throws.
        if (modelClass != AccommodationDetailViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // Each create call makes a new provider, and every use case below shares it.
        val repository = BookingsDataProvider(application)
        val getBookingUseCase = BookingUseCase(repository, dispatchers)
        val getAccommodationUseCase = AccommodationUseCase(repository, dispatchers)
        // The accommodation use case has to be built first because AccommodationsUseCase wraps it.
        val getAccommodationFlowUseCase = AccommodationsUseCase(getAccommodationUseCase, dispatchers)
        val getBookingsUseCase = BookingAndAccommodationsUseCase(
            getBookingUseCase,
            getAccommodationFlowUseCase,
            dispatchers
        )
        val getDocumentsUseCase = BookingDocumentsUseCase(repository, dispatchers)
        // The unchecked cast to T holds because modelClass was checked against this exact class
        // above.
        return AccommodationDetailViewModel(bookingNumber, getBookingsUseCase, getDocumentsUseCase) as T
    }
}
