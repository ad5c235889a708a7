/*
 * Builds a SlopeMapDetailViewModel for one booking number by wiring its data providers and use
 * cases by hand. ViewModelProvider calls create with the requested class, and only
 * SlopeMapDetailViewModel is accepted.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.slopemaps.data.SlopeMapsDataProvider
import com.alsavex.myportal.modules.slopemaps.domain.usecases.SkiRegionUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class SlopeMapDetailViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because that branch runs only when modelClass is exactly
     * SlopeMapDetailViewModel's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        with (modelClass) {
            // The match compares Class objects by equality, so any other class, a subclass
            // included, reaches else and throws IllegalArgumentException.
            when (this) {
                SlopeMapDetailViewModel::class.java -> {

                    // One dispatcher provider is passed to every use case below.
                    val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
                    // The bookings provider is shared by the booking and accommodation use cases.
                    val bookingsDataProvider = BookingsDataProvider(application)
                    val slopemapsDataProvider = SlopeMapsDataProvider(application)

                    val bookingUseCase = BookingUseCase(bookingsDataProvider, dispatcherProvider)
                    val accommodationUseCase = AccommodationUseCase(bookingsDataProvider, dispatcherProvider)
                    // The construction order follows the dependencies: AccommodationsUseCase wraps
                    // the single-accommodation use case, and BookingAndAccommodationsUseCase
                    // combines the booking use case with the accommodations use case.
                    val accommodationsUseCase = AccommodationsUseCase(accommodationUseCase, dispatcherProvider)
                    val bookingAndAccommodationUseCase = BookingAndAccommodationsUseCase(bookingUseCase, accommodationsUseCase, dispatcherProvider)
                    val skiRegionUseCase = SkiRegionUseCase(slopemapsDataProvider, dispatcherProvider)

                    SlopeMapDetailViewModel(bookingNumber, bookingAndAccommodationUseCase, skiRegionUseCase) as T

                }
                else                  -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
}
