/*
 * Exposes the activity's ViewModelStore as a function value, reading it on each invoke rather than
 * at construction.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
