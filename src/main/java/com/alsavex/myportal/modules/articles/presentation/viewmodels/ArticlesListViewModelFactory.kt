/*
 * Builds ArticlesListViewModel for a ViewModelProvider, passing it the publication code and an
 * ArticlesUseCase made from an application-backed data provider and the default dispatcher
 * provider.
 */
package com.alsavex.myportal.modules.articles.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavex.myportal.modules.articles.data.ArticlesDataProvider
import com.alsavex.myportal.modules.articles.domain.usecases.ArticlesUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider

class ArticlesListViewModelFactory internal constructor(
    private val application: Application,
    private val publicationCode: String
) : ViewModelProvider.Factory {

    /**
     * The requested class must match exactly, and the unchecked cast to T follows from that match.
     * Each call builds a new use case and data provider.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = when (modelClass) {
        ArticlesListViewModel::class.java -> ArticlesListViewModel(
            publicationCode,
            ArticlesUseCase(ArticlesDataProvider(application), DefaultDispatcherProvider)
        ) as T
        else -> {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
