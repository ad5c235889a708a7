/*
 * Builds a DestinationInfoViewModel for one booking number when the lifecycle library asks this
 * factory for it. create refuses any other class, then wires a chain of use cases that share one
 * BookingsDataProvider and DefaultDispatcherProvider. The booking and accommodation use cases feed
 * a combined BookingAndAccommodationsUseCase, while DestinationInfoUseCase reads the provider
 * directly. BookingsConfigurations is also built from the application and handed to the ViewModel.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.DestinationInfoUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

/**
 * [ViewModelProvider.Factory] to provide an instance of [DestinationInfoViewModel].
 *
 * @param [application] instance of [Application] used to create the [BookingsDataProvider] and [BookingsConfigurations]
 * @param [bookingNumber] booking number passed to the ViewModel
 *
 */
class DestinationInfoViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != DestinationInfoViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        val dispatchers = DefaultDispatcherProvider
        val bookingsDataProvider = BookingsDataProvider(application)
        val buc = BookingUseCase(bookingsDataProvider, dispatchers)
        val auc = AccommodationUseCase(bookingsDataProvider, dispatchers)
        // AccommodationsUseCase takes the single-accommodation use case rather than the data
        // provider, so auc must be built first.
        val aucs = AccommodationsUseCase(auc, dispatchers)
        val baauc = BookingAndAccommodationsUseCase(buc, aucs, dispatchers)
        val diuc = DestinationInfoUseCase(bookingsDataProvider, dispatchers)

        val configurations = BookingsConfigurations(application)

        // Only baauc and diuc reach the ViewModel, and buc, auc and aucs reach it only through
        // baauc.
        return DestinationInfoViewModel(configurations, bookingNumber, baauc, diuc) as T
    }

}
