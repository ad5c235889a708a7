/*
 * Creates MyTicketsViewModel for a booking number and a preferences object, wiring two use cases
 * side by side: BookingUseCase over a BookingsDataProvider and GetBookedTicketsUseCase over a
 * TicketingDataProvider. Both data providers are built from the same Application on each create
 * call. Both use cases share DefaultDispatcherProvider.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetBookedTicketsUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class MyTicketsViewModelFactory(
    val application: Application,
    val bookingNumber: Long,
    val preferences: MyPortalPreferences
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact match on MyTicketsViewModel is served. A request for any other class gets
        // the IllegalArgumentException below.
        if (modelClass == MyTicketsViewModel::class.java) {
            val provider = DefaultDispatcherProvider
            val ticketingDataProvider = TicketingDataProvider(application)
            // The providers are constructed inside create rather than kept as fields, so each
            // created view model gets its own instances.
            val bookingsDataProvider = BookingsDataProvider(application)
            return MyTicketsViewModel(
                bookingNumber = bookingNumber,
                preferences = preferences,
                bookingUseCase = BookingUseCase(
                    bookingsDataProvider = bookingsDataProvider,
                    dispatchers = provider
                ),
                getBookedTicketsUseCase = GetBookedTicketsUseCase(
                    ticketingDataProvider = ticketingDataProvider,
                    dispatchers = provider
                )
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
