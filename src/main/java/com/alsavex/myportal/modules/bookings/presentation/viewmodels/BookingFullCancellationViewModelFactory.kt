/*
 * Builds a BookingFullCancellationViewModel for one booking number. It combines a
 * cancellation-conditions use case and a full-cancellation use case, both created over one
 * BookingsDataProvider.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationConditionsUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingCancellationFullUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class BookingFullCancellationViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val publicationCode: String
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass != BookingFullCancellationViewModel::class.java)
            throw IllegalArgumentException("Unknown ViewModel class")

        // The dispatchers come from the shared DefaultDispatcherProvider object rather than a
        // constructor parameter. So every ViewModel this factory creates uses the same
        // dispatchers, and callers cannot substitute their own.
        val dispatchers = DefaultDispatcherProvider
        val provider = BookingsDataProvider(application)
        val bccuc = BookingCancellationConditionsUseCase(provider,dispatchers)
        val bcfuc = BookingCancellationFullUseCase(provider,dispatchers)

        return BookingFullCancellationViewModel(bookingNumber, bccuc, bcfuc) as T
    }
}
