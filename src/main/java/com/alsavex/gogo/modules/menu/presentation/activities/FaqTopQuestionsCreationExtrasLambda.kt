/*
 * Yields creation extras for view-model construction, delegating to an optional producer before
 * the activity's defaults.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Always needs to return a not null [CreationExtras] object
 */
internal class FaqTopQuestionsCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * When a producer is supplied its extras win outright; the activity defaults are read only
     * when it is absent.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
