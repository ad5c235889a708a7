/*
 * Assembles EventsListViewModel for one booking number from two data sources: a
 * BookingsDataProvider for booking and accommodation data, and a TicketingDataProvider for
 * ticketing events. Construction runs bottom up. The booking and accommodation use cases are built
 * first, and the accommodation one is wrapped in AccommodationsUseCase. Both then feed
 * BookingAndAccommodationsUseCase, which goes to the view model alongside
 * GetTicketingEventsUseCase.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingAndAccommodationsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetTicketingEventsUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class EventsListViewModelFactory(
    val context: Context,
    val bookingNumber: Long
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == EventsListViewModel::class.java) {
            // Despite its name, this holds the dispatcher provider, not a data provider; it is
            // handed to every use case as dispatchers.
            val dataProvider = DefaultDispatcherProvider
            // Unlike the other factories here, which take an Application, this one builds both
            // data providers from a plain Context, and whatever Context is passed in is handed on
            // to them.
            val ticketingDataProvider = TicketingDataProvider(context)
            val bookingsDataProvider = BookingsDataProvider(context)

            val bookingUseCase = BookingUseCase(
                bookingsDataProvider = bookingsDataProvider,
                dispatchers = dataProvider
            )
            // The single-accommodation use case is created on its own and reaches the view model
            // only wrapped inside AccommodationsUseCase.
            val accommodationUseCase = AccommodationUseCase(
                bookingsDataProvider = bookingsDataProvider,
                dispatchers = dataProvider
            )

            return EventsListViewModel(
                bookingNumber = bookingNumber,
                bookingAndAccommodationsUseCase = BookingAndAccommodationsUseCase(
                    bookingUseCase = bookingUseCase,
                    accommodationsUseCase = AccommodationsUseCase(
                        accommodationUseCase = accommodationUseCase,
                        dispatchers = dataProvider
                    ),
                    dispatchers = dataProvider
                ),
                getTicketingEventsUseCase = GetTicketingEventsUseCase(
                    ticketingDataProvider = ticketingDataProvider,
                    dispatchers = dataProvider
                )
            ) as T
        } else {
            // Any other requested class ends here, including a subclass of EventsListViewModel.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
