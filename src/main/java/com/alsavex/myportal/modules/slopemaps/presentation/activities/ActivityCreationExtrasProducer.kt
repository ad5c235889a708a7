/*
 * Supplies CreationExtras for creating view models: it uses extrasProducer when one was given and
 * otherwise the activity's default extras, looking them up again on every invoke.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
