/*
 * Builds AllFacilitiesViewModel for a ViewModelProvider, wiring a BookingsDataProvider created
 * from the given Application into an AccommodationUseCase with the chosen dispatchers. The
 * publication code and accommodation id passed to the factory become the ViewModel's load
 * parameters.
 */
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.usecases.AccommodationUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class AllFacilitiesViewModelFactory(
        private val application: Application,
        private val publicationCode: String,
        private val accommodationId: Long,
        private val dispatchers: DispatcherProvider = DefaultDispatcherProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches the exact class only, so a subclass or any other ViewModel type falls
            // through to the exception below.
            modelClass == AllFacilitiesViewModel::class.java -> {
                val provider = BookingsDataProvider(application)
                val auc = AccommodationUseCase(provider, dispatchers)
                AllFacilitiesViewModel(publicationCode, accommodationId, auc) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
