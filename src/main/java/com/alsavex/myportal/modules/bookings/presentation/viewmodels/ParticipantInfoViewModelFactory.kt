/*
 * Builds ParticipantInfoViewModel for one booking number and participant id, backed by a
 * BookingUseCase over a new BookingsDataProvider and the supplied dispatchers.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class ParticipantInfoViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val participantId: Long,
    private val dispatchers: DefaultDispatcherProvider
) : ViewModelProvider.Factory {

    /**
     * Any class other than ParticipantInfoViewModel throws IllegalArgumentException before the
     * unchecked cast to T is reached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = when (modelClass) {
        ParticipantInfoViewModel::class.java -> {
            val repository = BookingsDataProvider(application)
            val useCase = BookingUseCase(repository, dispatchers)
            ParticipantInfoViewModel(bookingNumber, participantId, useCase)
        }
        else -> throw IllegalArgumentException(
            "Unknown ViewModel class"
        )
    } as T
}
