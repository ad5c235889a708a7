package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingTimelineUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

/**
 * [ViewModelProvider.Factory] to provide an instance of [BookingTimelineViewModel].
 *
 * @param [application] instance of [Application] used to create the [BookingsDataProvider]
 * @param [bookingNumber] booking number passed to the ViewModel
 * @param [publicationCode] publication code passed to the ViewModel
 *
 */
class BookingTimelineViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val publicationCode: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact equality, not assignability, keeps the cast at the return valid.
        if (modelClass != BookingTimelineViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        val dispatchers = DefaultDispatcherProvider
        // Both use cases share this one data provider and the dispatchers above, so they read from
        // the same source.
        val bookingsDataProvider = BookingsDataProvider(application)
        val buc = BookingUseCase(bookingsDataProvider, dispatchers)
        val btuc = BookingTimelineUseCase(bookingsDataProvider, dispatchers)

        // Named arguments matter here: two use cases are passed and must not be swapped.
        return BookingTimelineViewModel(
            bookingNumber = bookingNumber,
            publicationCode = publicationCode,
            bookingUseCase = buc,
            bookingTimelineUseCase = btuc,
        ) as T
    }

}
