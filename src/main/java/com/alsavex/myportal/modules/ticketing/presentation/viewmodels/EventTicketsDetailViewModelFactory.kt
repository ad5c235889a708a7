/*
 * Creates EventTicketsDetailViewModel for a publication code and an event id, handing it the
 * preferences object given to the factory. The view model receives a single use case,
 * GetBookedTicketsDetailUseCase. That use case is built around a GetBookedTicketsUseCase, which is
 * built over a TicketingDataProvider. Both use cases share the same dispatcher provider.
 */
package com.alsavex.myportal.modules.ticketing.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.ticketing.data.TicketingDataProvider
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetBookedTicketsDetailUseCase
import com.alsavex.myportal.modules.ticketing.domain.usecases.GetBookedTicketsUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class EventTicketsDetailViewModelFactory(
    private val application: Application,
    private val publicationCode: String,
    private val eventId: String,
    private val preferences: MyPortalPreferences
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == EventTicketsDetailViewModel::class.java) {
            val provider = DefaultDispatcherProvider
            val ticketingDataProvider = TicketingDataProvider(application)
            return EventTicketsDetailViewModel(
                publicationCode = publicationCode,
                eventId = eventId,
                preferences = preferences,
                getBookedTicketsDetailUseCase = GetBookedTicketsDetailUseCase(
                    getBookedTicketsUseCase = GetBookedTicketsUseCase(
                        ticketingDataProvider = ticketingDataProvider,
                        dispatchers = provider
                    ),
                    dispatchers = provider
                ),
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
