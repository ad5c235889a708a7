/*
 * Builds a SelfServiceCheckoutViewModel for a ViewModelProvider, wiring its use cases by hand from
 * the Application, the booking number, the publication code and the self-service configurations
 * given at construction. create first checks the requested class, then builds one bookings data
 * provider and one self-service data provider. The single BookingUseCase is shared between the
 * update use case and the view model. Every use case gets the same DefaultDispatcherProvider.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.domain.usecases.DeleteBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.UpdateBookingByBookingDraftUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class SelfServiceCheckoutViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val publicationCode: String,
    private val selfServiceConfigurations: SelfServiceConfigurations,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class other than exactly SelfServiceCheckoutViewModel, subclasses included, is
        // rejected before anything is built, so the unchecked cast at the end only ever casts that
        // class to T.
        if (modelClass != SelfServiceCheckoutViewModel::class.java) throw IllegalArgumentException("Unknown ViewModel class")
        val dataProviderBookings = BookingsDataProvider(application)
        val dataProviderSelfServices = SelfServiceDataProvider(application)
        val dispatcherProvider = DefaultDispatcherProvider
        // This one BookingUseCase instance is passed twice, to the update use case and to the view
        // model as getBookingUseCase, so both go through the same object.
        val bookingUseCase = BookingUseCase(
            bookingsDataProvider = dataProviderBookings,
            dispatchers = dispatcherProvider
        )
        val deleteBookingDraftUseCase = DeleteBookingDraftUseCase(dataProviderSelfServices, dispatcherProvider)
        // The configurations reach both the draft-reading use case and the view model itself.
        val getBookingDraftUseCase = GetBookingDraftUseCase(dataProviderSelfServices, selfServiceConfigurations, dispatcherProvider)
        val updateBookingByBookingDraftUseCase = UpdateBookingByBookingDraftUseCase(
            dataProviderSelfServices,
            bookingUseCase,
            dispatcherProvider
        )
        // Each call to create builds fresh data providers and use cases, because the factory keeps
        // none of them between calls.
        return SelfServiceCheckoutViewModel(
            bookingNumber = bookingNumber,
            publicationCode = publicationCode,
            deleteBookingDraftUseCase = deleteBookingDraftUseCase,
            getBookingDraftUseCase = getBookingDraftUseCase,
            updateBookingByBookingDraftUseCase = updateBookingByBookingDraftUseCase,
            getBookingUseCase = bookingUseCase,
            selfServiceConfigurations = selfServiceConfigurations
        ) as T
    }
}
