/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * call rather than at construction.
 */
package com.alsavex.myportal.modules.slopemaps.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
