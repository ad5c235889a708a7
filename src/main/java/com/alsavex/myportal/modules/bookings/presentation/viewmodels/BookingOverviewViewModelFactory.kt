/*
 * Builds a BookingOverviewViewModel for one booking number and wires each use case it needs. The
 * create method first checks the requested class. It then makes one bookings provider, one users
 * provider and one preferences object from the application, and passes them, with the dispatcher
 * provider, into four use cases. The removal use case also gets its own user lookup use case.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingDocumentsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.RemoveBookingUseCase
import com.alsavex.myportal.modules.users.data.UsersDataProvider
import com.alsavex.myportal.modules.users.domain.usecases.GetUserSelfUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class BookingOverviewViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact BookingOverviewViewModel class is accepted; any other class, including a
        // subclass, throws IllegalArgumentException.
        if (modelClass != BookingOverviewViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        val preferences = MyPortalPreferences(application)
        val provider = BookingsDataProvider(application)
        val usersProvider = UsersDataProvider(application)
        // The unchecked cast holds because modelClass was compared for equality with
        // BookingOverviewViewModel above.
        @Suppress("UNCHECKED_CAST")
        return BookingOverviewViewModel(
            bookingNumber,
            // useCases
            BookingUseCase(provider, dispatchers),
            AccommodationUseCase(provider, dispatchers),
            BookingDocumentsUseCase(provider, dispatchers),
            RemoveBookingUseCase(
                provider,
                preferences,
                GetUserSelfUseCase(usersProvider, dispatchers),
                dispatchers,
            ),
        ) as T
    }
}
