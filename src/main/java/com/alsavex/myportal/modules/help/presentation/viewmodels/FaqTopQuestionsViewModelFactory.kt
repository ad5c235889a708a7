/*
 * Builds the FAQ top-questions view model for the lifecycle library, wiring in the contact domain
 * and a use case backed by a help data provider and the default dispatcher provider.
 */
package com.alsavex.myportal.modules.help.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.help.data.HelpDataProvider
import com.alsavex.myportal.modules.help.domain.usecases.FaqTopQuestionsUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class FaqTopQuestionsViewModelFactory(private val application: Application, private val contactDomain: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching is by exact class, so a subclass or any other view model type reaches the
        // IllegalArgumentException.
        if (modelClass == FaqTopQuestionsViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return FaqTopQuestionsViewModel(
                contactDomain,
                FaqTopQuestionsUseCase(HelpDataProvider(application), DefaultDispatcherProvider)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
