/*
 * Builds EventDetailsViewModel for the lifecycle ViewModelProvider, passing on the publication
 * code, booking number, redirect URL and event id captured at construction. Each create call makes
 * one TicketingDataProvider. It shares that provider, along with the DefaultDispatcherProvider,
 * among three use cases: event details, reservation and payment creation.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.usecases.CreateTicketingPaymentUseCase
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetTicketingEventDetailsUseCase
import com.alsavex.myportal.modules.ticketing.domain.usecases.ReserveTicketUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class EventDetailsViewModelFactory(
    val application: Application,
    private val publicationCode: String,
    private val bookingNumber: Long,
    private val redirectUrl: String,
    private val eventId: String,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check is exact class equality, so a subclass, or any other class requested through
        // this factory, falls through to the exception below.
        if (modelClass == EventDetailsViewModel::class.java) {
            val provider = DefaultDispatcherProvider
            // A new data provider is created on every create call. ViewModelProvider normally
            // calls create only when no instance is stored for the requested key.
            val ticketingDataProvider = TicketingDataProvider(application)
            return EventDetailsViewModel(
                publicationCode = publicationCode,
                bookingNumber = bookingNumber,
                redirectUrl = redirectUrl,
                eventId = eventId,
                getTicketingEventDetailsUseCase = GetTicketingEventDetailsUseCase(
                    ticketingDataProvider,
                    provider
                ),
                reserveTicketUseCase = ReserveTicketUseCase(
                    ticketingDataProvider,
                    provider
                ),
                createTicketingPaymentUseCase = CreateTicketingPaymentUseCase(
                    ticketingDataProvider,
                    provider
                )
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
