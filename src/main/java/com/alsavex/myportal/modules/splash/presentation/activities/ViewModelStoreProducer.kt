/*
 * Supplies the activity's ViewModelStore on demand, reading it at each invocation rather than at
 * construction.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
