/*
 * Builds a BookingDocumentsViewModel for one booking number from five use cases. All five share a
 * single BookingsDataProvider and the caller's DispatcherProvider. A new provider is created on
 * each create call, so each ViewModel gets its own provider, and its use cases all read and write
 * through that one.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingDocumentsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.DownloadDocumentUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.SetBookingDocumentAsNotNewUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.SetBookingSkiMaterialsAsNotNewUseCase
import com.welriria.core.domain.usecase.DispatcherProvider

class BookingDocumentsViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val dispatchers: DispatcherProvider
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != BookingDocumentsViewModel::class.java)
            throw IllegalArgumentException("Unknown ViewModel class")

        val provider = BookingsDataProvider(application)
        val sbdannuc = SetBookingDocumentAsNotNewUseCase(provider,dispatchers)
        val sbsmannuc = SetBookingSkiMaterialsAsNotNewUseCase(provider,dispatchers)
        val buc = BookingUseCase(provider, dispatchers)
        val bduc = BookingDocumentsUseCase(provider, dispatchers)
        val dduc = DownloadDocumentUseCase(provider, dispatchers)
        // The constructor takes the booking, documents and download use cases first, then the two
        // mark-as-not-new use cases. This is a different order from the one they are built in
        // above, so keep the argument positions aligned with the constructor.
        return BookingDocumentsViewModel(bookingNumber, buc, bduc, dduc,sbdannuc,sbsmannuc) as T
    }
}
