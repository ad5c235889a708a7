package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingTimelineUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

/**
 * [ViewModelProvider.Factory] to provide an instance of [BookingTimelinePreviewViewModel].
 *
 * @param [application] instance of [Application] used to create the [BookingsDataProvider]
 * @param [bookingNumber] booking number passed to the ViewModel
 * @param [publicationCode] publication code passed to the ViewModel
 *
 */
class BookingTimelinePreviewViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val publicationCode: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class match guards the unchecked cast at the return; a subclass request
        // throws.
        if (modelClass != BookingTimelinePreviewViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        val dispatchers = DefaultDispatcherProvider
        val bookingsDataProvider = BookingsDataProvider(application)
        // Only the timeline use case is needed for the preview, unlike the full timeline factory,
        // which also builds a BookingUseCase.
        val btuc = BookingTimelineUseCase(bookingsDataProvider, dispatchers)

        // Named arguments keep bookingNumber and publicationCode from being swapped, since the
        // constructor takes both next to the use case.
        return BookingTimelinePreviewViewModel(
            bookingNumber = bookingNumber,
            publicationCode = publicationCode,
            bookingTimelineUseCase = btuc,
        ) as T
    }

}
