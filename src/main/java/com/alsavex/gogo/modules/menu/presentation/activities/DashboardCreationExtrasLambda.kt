/*
 * Resolves creation extras for a view model, using the caller's producer if one exists and
 * otherwise the activity defaults.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Always needs to return a not null [CreationExtras] object
 */
internal class DashboardCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * The elvis branch is reached only for a null producer, not for its result, which is non-null
     * by type.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
