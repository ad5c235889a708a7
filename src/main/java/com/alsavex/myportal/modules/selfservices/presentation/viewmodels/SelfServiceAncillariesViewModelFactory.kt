/*
 * Builds the self-service ancillaries view model for one booking number and publication code,
 * wiring data providers, configurations and use cases from the application. The create method
 * checks the requested class before it builds anything, and it rejects any other class. Every use
 * case shares the one default dispatcher provider, and both data providers are built from the same
 * application.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingExcursionsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftDiffUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.RenewBookingDraftUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class SelfServiceAncillariesViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val publicationCode: String
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds only because the equality check below guarantees that T is
     * SelfServiceAncillariesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class equality is used, so a request for a subclass or supertype falls through to
        // the exception.
        if (modelClass == SelfServiceAncillariesViewModel::class.java) {
            // Data providers and configurations are built anew on each create call; only the
            // dispatcher provider object is reused across calls.
            val dispatcherProvider = DefaultDispatcherProvider
            val dataProvider = SelfServiceDataProvider(application)
            val bookingsDataProvider = BookingsDataProvider(application)
            val bookingsConfigurations = BookingsConfigurations(application)
            // One configuration instance is shared by the view model and the draft use cases
            val selfServiceConfigurations = SelfServiceConfigurations(application)
            // Argument order must match the view model's constructor: booking number and
            // publication code, then the two configurations, then the combined
            // booking-and-accommodations use case, followed by the draft, renew, diff and
            // excursion use cases.
            return SelfServiceAncillariesViewModel(
                bookingNumber,
                publicationCode,
                bookingsConfigurations,
                selfServiceConfigurations,
                BookingAndAccommodationsUseCase(
                    BookingUseCase(bookingsDataProvider, dispatcherProvider),
                    AccommodationsUseCase(
                        AccommodationUseCase(bookingsDataProvider, dispatcherProvider),
                        dispatcherProvider
                    ),
                    dispatcherProvider
                ),
                GetBookingDraftUseCase(dataProvider, selfServiceConfigurations, dispatcherProvider),
                RenewBookingDraftUseCase(dataProvider, selfServiceConfigurations, dispatcherProvider),
                GetBookingDraftDiffUseCase(dataProvider, dispatcherProvider),
                BookingExcursionsUseCase(bookingsDataProvider, dispatcherProvider)
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
