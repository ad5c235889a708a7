/*
 * Supplies AboutViewModel to a ViewModelProvider, passing it the held Context, and rejects any
 * other requested class with IllegalArgumentException.
 */
package com.alsavex.myportal.modules.about.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AboutViewModelFactory(private val context: Context): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is accepted.
        if (modelClass == AboutViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            return AboutViewModel(context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
