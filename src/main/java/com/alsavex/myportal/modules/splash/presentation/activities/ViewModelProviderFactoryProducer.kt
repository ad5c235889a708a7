/*
 * Supplies the activity's default ViewModelProvider.Factory lazily, reading it on every invocation
 * rather than capturing it once at construction.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryProducer(
    val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
