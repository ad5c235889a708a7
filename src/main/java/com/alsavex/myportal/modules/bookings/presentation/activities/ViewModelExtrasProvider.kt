/*
 * Supplies ViewModel creation extras lazily: the given producer's result when a producer is
 * passed, otherwise the activity's default extras, read at call time.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
