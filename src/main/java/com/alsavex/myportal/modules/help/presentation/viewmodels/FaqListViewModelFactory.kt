/*
 * Builds a FaqListViewModel for a ViewModelProvider from the stored arguments, plus category and
 * question use cases created on each call.
 */
package com.alsavex.myportal.modules.help.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.help.data.HelpDataProvider
import com.alsavex.myportal.modules.help.domain.usecases.FaqCategoriesUseCase
import com.alsavex.myportal.modules.help.domain.usecases.FaqQuestionsUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class FaqListViewModelFactory(
    private val application: Application,
    private val contactDomain: String,
    private val parentId: Long?,
    private val showOnlyFaqQuestions: Boolean,
    private val keyword: String?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted, so a subclass or any other ViewModel falls
        // through to the exception below.
        if (modelClass == FaqListViewModel::class.java) {

            // Each use case gets its own HelpDataProvider instance, while both use the same
            // DefaultDispatcherProvider.
            val fcuc = FaqCategoriesUseCase(HelpDataProvider(application), DefaultDispatcherProvider)
            val fquc = FaqQuestionsUseCase(HelpDataProvider(application), DefaultDispatcherProvider)

            // The unchecked cast to T holds because modelClass was just checked to be
            // FaqListViewModel.
            return FaqListViewModel(
                contactDomain,
                parentId,
                showOnlyFaqQuestions,
                keyword,
                fcuc,
                fquc,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
