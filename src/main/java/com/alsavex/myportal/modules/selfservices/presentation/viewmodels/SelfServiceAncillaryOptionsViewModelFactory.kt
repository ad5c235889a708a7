/*
 * Creates SelfServiceAncillaryOptionsViewModel for ViewModelProvider. The booking number,
 * publication code, ancillary group code and initial terms-and-conditions flag pass straight
 * through to the view model. The five booking-draft use cases (add and swap, for booking and
 * participant options, plus get) are built inside the factory. All five share one data provider,
 * one configurations object and the default dispatcher provider.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.alsavex.myportal.modules.selfservices.data.SelfServiceDataProvider
import com.alsavex.myportal.modules.selfservices.domain.usecases.AddBookingAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.AddParticipantAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.GetBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.SwapBookingAncillaryToBookingDraftUseCase
import com.alsavex.myportal.modules.selfservices.domain.usecases.SwapParticipantAncillaryToBookingDraftUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

/**
 * These constructor values are held until create runs and are reused unchanged on every call.
 */
class SelfServiceAncillaryOptionsViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long,
    private val publicationCode: String,
    private val ancillaryGroupCode: String,
    private val termsAndConditionsAccepted: Boolean
) : ViewModelProvider.Factory {
    /**
     * Each call builds a new configurations object, data provider and set of use cases; nothing is
     * cached between calls.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The match uses exact class equality, so a subclass or any other ViewModel class falls to
        // the IllegalArgumentException branch.
        if (modelClass == SelfServiceAncillaryOptionsViewModel::class.java) {
            val dispatcherProvider = DefaultDispatcherProvider
            val configurations = SelfServiceConfigurations(application)
            // This one data provider instance is handed to all five use cases, together with the
            // same configurations and dispatcher.
            val dataProvider = SelfServiceDataProvider(application)

            // The unchecked cast holds because this branch runs only when modelClass is exactly
            // the class being built.
            @Suppress("UNCHECKED_CAST")
            return SelfServiceAncillaryOptionsViewModel(
                selfServiceConfigurations = configurations,
                bookingNumber = bookingNumber,
                publicationCode = publicationCode,
                ancillaryGroupCode = ancillaryGroupCode,
                termsAndConditionsAcceptedInitialValue = termsAndConditionsAccepted,
                addBookingAncillaryToBookingDraftUseCase = AddBookingAncillaryToBookingDraftUseCase(
                    dataProvider, configurations, dispatcherProvider
                ),
                addParticipantAncillaryToBookingDraftUseCase = AddParticipantAncillaryToBookingDraftUseCase(
                    dataProvider, configurations, dispatcherProvider
                ),
                getBookingDraftUseCase = GetBookingDraftUseCase(
                    dataProvider, configurations, dispatcherProvider
                ),
                swapBookingAncillaryToBookingDraftUseCase = SwapBookingAncillaryToBookingDraftUseCase(
                    dataProvider, configurations, dispatcherProvider
                ),
                swapParticipantAncillaryToBookingDraftUseCase = SwapParticipantAncillaryToBookingDraftUseCase(
                    dataProvider, configurations, dispatcherProvider
                )
            ) as T
        } else
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
