/*
 * Yields CreationExtras for view model creation, using the supplied producer's result if there is
 * one and otherwise the activity's defaults.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TravelInfoActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer, the activity's defaults are used; a given producer runs again on each
        // invoke.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
