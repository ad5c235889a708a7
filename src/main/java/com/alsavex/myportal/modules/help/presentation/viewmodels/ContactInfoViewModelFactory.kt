/*
 * Builds a ContactInfoViewModel for the Android ViewModel provider. It wires a BookingUseCase
 * backed by a BookingsDataProvider and reads three contact-channel flags from HelpConfigurations
 * for the given contact domain. Each flag comes from isConfigurationEnabled, so all three are
 * decided by the same publication-code check with a different predicate.
 */
package com.alsavex.myportal.modules.help.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.BookingUseCase
import com.alsavex.myportal.modules.help.configurations.HelpConfigurations
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class ContactInfoViewModelFactory(
    private val application: Application,
    private val bookingNumber: Long?,
    private val contactDomain: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ContactInfoViewModel is handled, and any other class throws
        // IllegalArgumentException. The unchecked cast to T holds because the class was matched
        // before the instance was built.
        return if (modelClass == ContactInfoViewModel::class.java) {
            val bookingsDataProvider = BookingsDataProvider(application)
            val bookingsUseCase = BookingUseCase(
                bookingsDataProvider = bookingsDataProvider,
                dispatchers = DefaultDispatcherProvider
            )
            val configurations = HelpConfigurations(application)
            ContactInfoViewModel(
                bookingNumber = bookingNumber,
                isContactCenterEnabled = isConfigurationEnabled(configurations, configurations::getContactContactCenterEnabled),
                isCustomerSupportEnabled = isConfigurationEnabled(configurations, configurations::getContactCustomerSupportEnabled),
                isTravelGuidesEnabled = isConfigurationEnabled(configurations, configurations::getContactTravelGuidesEnabled),
                bookingUseCase = bookingsUseCase
            )
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

    private fun isConfigurationEnabled(
        configurations: HelpConfigurations,
        configuration: (String) -> Boolean,
    ): Boolean {
        // True only when the codes returned for contactDomain and this predicate have a non-null
        // first element. The identity mapping leaves the elements unchanged, and an empty result
        // gives false.
        return configurations
            .getPublicationCodesFiltered(contactDomain, configuration) { it }
            .firstOrNull() != null
    }
}
