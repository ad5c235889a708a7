/*
 * Gives the factory of the activity it was built with, as a no-argument function for code that
 * takes a factory producer.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class BookingOverviewNoBookingDefaultViewModelFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Gives the activity's default factory, so view models need constructors that factory
     * supports.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
