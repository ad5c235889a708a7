/*
 * Builds EditParticipantInfoViewModel for one booking number and participant id, wiring its use
 * cases around a single BookingsDataProvider and the supplied dispatcher provider.
 * ViewModelProvider calls create with the requested class; only EditParticipantInfoViewModel is
 * supported, and every other class is rejected.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.GetBookingParticipantsRulesUseCase
import com.alsavex.myportal.modules.bookings.domain.usecases.UpdateEditableBookingParticipantDataUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class EditParticipantInfoViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val participantId: Long,
    private val dispatchers: DefaultDispatcherProvider
) : ViewModelProvider.Factory {

    /**
     * The when yields the view model as a plain value, and the trailing as T casts it unchecked;
     * the matching branch ensures the cast targets the same class, while any other class throws
     * IllegalArgumentException first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = when (modelClass) {
        EditParticipantInfoViewModel::class.java -> {
            // A new data provider is made on each create call and shared by all three use cases,
            // so they all go through one instance.
            val repository = BookingsDataProvider(application)
            val getEditableBookingParticipantRulesUseCase = GetBookingParticipantsRulesUseCase(
                bookingsDataProvider = repository,
                dispatchers = dispatchers
            )
            // The update use case receives the same rules use case instance that the view model
            // gets below, so both consult one rules source.
            val updatableBookingParticipantDataUseCase =
                UpdateEditableBookingParticipantDataUseCase(
                    getBookingParticipantsRulesUseCase = getEditableBookingParticipantRulesUseCase,
                    bookingsDataProvider = repository,
                    dispatchers = dispatchers
                )
            val bookingsUseCase = BookingUseCase(
                bookingsDataProvider = repository,
                dispatchers = dispatchers
            )
            // bookingNumber and participantId pass through unchanged from the factory constructor;
            // the view model gets the rules use case both directly and through the update use
            // case.
            EditParticipantInfoViewModel(
                bookingNumber = bookingNumber,
                participantId = participantId,
                updateEditableBookingParticipantDataUseCase = updatableBookingParticipantDataUseCase,
                getBookingParticipantsRulesUseCase = getEditableBookingParticipantRulesUseCase,
                getBookingUseCase = bookingsUseCase
            )
        }
        else -> throw IllegalArgumentException(
            "Unknown ViewModel class"
        )
    } as T
}
