/*
 * Builds ExcursionsViewModel for one booking number by assembling a chain of use cases on a single
 * BookingsDataProvider. Accommodation lookups feed a combined booking-and-accommodations use case,
 * which the view model receives together with an excursions use case. Dispatchers are not injected
 * here but taken from the DefaultDispatcherProvider object.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingExcursionsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class ExcursionsViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long
) : ViewModelProvider.Factory {

    /**
     * Here the cast to T happens inside the matching branch, and create declares T as its return
     * type; any other class throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ExcursionsViewModel::class.java -> {
            // DefaultDispatcherProvider is referenced as an object, so every use case built here
            // shares it.
            val dispatchers = DefaultDispatcherProvider
            val repository = BookingsDataProvider(application)
            val bookingUseCase = BookingUseCase(repository, dispatchers)
            val accommodationUseCase = AccommodationUseCase(repository, dispatchers)
            // AccommodationsUseCase builds on the single-accommodation use case rather than on the
            // repository directly.
            val accommodationsUseCase = AccommodationsUseCase(accommodationUseCase, dispatchers)
            // The view model reaches booking data only through this combined use case, which
            // reuses the BookingUseCase built above.
            val bookingAndAccommodationsUseCase = BookingAndAccommodationsUseCase(
                bookingUseCase = bookingUseCase,
                accommodationsUseCase = accommodationsUseCase,
                dispatchers = dispatchers
            )
            val excursionUseCase = BookingExcursionsUseCase(repository, dispatchers)
            ExcursionsViewModel(bookingNumber, bookingAndAccommodationsUseCase, excursionUseCase)
                    as T
        }
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
