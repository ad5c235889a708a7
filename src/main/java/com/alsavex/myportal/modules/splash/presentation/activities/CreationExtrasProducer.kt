package com.alsavex.myportal.modules.splash.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies extras for view model creation; a supplied producer always wins over the activity
 * defaults.
 */
class CreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity,
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given
    override fun invoke(): CreationExtras {
        // The defaults are also used when the producer itself returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
