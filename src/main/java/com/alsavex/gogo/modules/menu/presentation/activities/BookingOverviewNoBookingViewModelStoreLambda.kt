package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Holds only the activity; the store is looked up when invoked.
 */
internal class BookingOverviewNoBookingViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Reads the store on each call, so the store is never held here.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
