/*
 * Returns the activity's defaultViewModelProviderFactory when invoked, reading it on every call
 * rather than capturing it at construction.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SignUpViewModelFactoryProducer(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
