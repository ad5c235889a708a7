/*
 * Builds the favourites list view model by hand, since its constructor takes use cases that a
 * default factory cannot supply. For that class, create wires one FavouritesDataProvider and the
 * default dispatcher provider into both the get-list and remove use cases, then passes both use
 * cases to the view model; it rejects any other requested class.
 */
package com.alsavex.myportal.modules.favourites.presentation.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavex.myportal.modules.favourites.data.FavouritesDataProvider
import com.alsavex.myportal.modules.favourites.domain.usecases.GetFavouritesListUseCase
import com.alsavex.myportal.modules.favourites.domain.usecases.RemoveFavouriteUseCase
import com.welriria.core.domain.usecase.DefaultDispatcherProvider
import com.welriria.core.domain.usecase.DispatcherProvider

class FavouritesListViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == FavouritesListViewModel::class.java) {
            val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
            // Both use cases get this same provider instance, so listing and removing go through
            // one object.
            val dataProvider = FavouritesDataProvider(application)
            val getFavoritesListUseCase = GetFavouritesListUseCase(dataProvider, dispatcherProvider)
            val removeFavoriteUseCase = RemoveFavouriteUseCase(dataProvider, dispatcherProvider)
            return FavouritesListViewModel(getFavoritesListUseCase, removeFavoriteUseCase) as T
        }
        // Reached for any other class, subclasses included, because the check above compares
        // classes by equality.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
