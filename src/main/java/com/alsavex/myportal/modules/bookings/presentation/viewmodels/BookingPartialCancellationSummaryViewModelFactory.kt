package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationPartialUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

/**
 * [ViewModelProvider.Factory] to provide an instance of [BookingPartialCancellationSummaryViewModel].
 *
 * @param [application] instance of [Application] used to create the [BookingsDataProvider]
 * @param [bookingNumber] booking number passed to the ViewModel
 * @param [participants] list of participant ids that are selected to be cancelled
 *
 */
class BookingPartialCancellationSummaryViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val participants: List<Long>,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because T is erased; the equality check above guarantees T is this
     * ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check uses exact class equality, not isAssignableFrom, so a subclass of the
        // ViewModel is rejected too; this is what makes the unchecked cast below hold.
        if (modelClass != BookingPartialCancellationSummaryViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // One dispatcher provider is shared by both use cases so they schedule work the same way.
        val dispatchers = DefaultDispatcherProvider
        // A single data provider backs both use cases, so each create call builds its own pair
        // from one source.
        val bookingsDataProvider = BookingsDataProvider(application)
        val buc = BookingUseCase(bookingsDataProvider, dispatchers)
        val bcpuc = BookingCancellationPartialUseCase(bookingsDataProvider, dispatchers)

        return BookingPartialCancellationSummaryViewModel(
            bookingNumber = bookingNumber,
            participants = participants,
            bookingUseCase = buc,
            bookingCancellationPartialUseCase = bcpuc,
        ) as T
    }

}
