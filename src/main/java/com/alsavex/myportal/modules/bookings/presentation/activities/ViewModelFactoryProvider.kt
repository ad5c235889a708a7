/*
 * Returns the activity's default ViewModelProvider.Factory as a function value, reading it on each
 * call rather than at construction.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
