/*
 * Picks the CreationExtras for a ViewModel lookup, preferring the supplied producer's result over
 * the activity's defaults.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExcursionsActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls through to the defaults.
        extrasProducer?.invoke()?.let { return it }

        return activity.defaultViewModelCreationExtras
    }
}
