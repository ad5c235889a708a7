/*
 * Returns the activity's viewModelStore on each call, so view models created through it share the
 * activity's store and lifetime.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SignUpViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
