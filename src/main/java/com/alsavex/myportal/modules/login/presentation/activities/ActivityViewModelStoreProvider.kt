package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] to a view model delegate.
 */
class ActivityViewModelStoreProvider
	(private val activity: ComponentActivity) : () -> ViewModelStore {
	// The store is read on each call, not at construction, so the provider can be created before
	// the activity is attached.
	override fun invoke() = activity.viewModelStore
}
