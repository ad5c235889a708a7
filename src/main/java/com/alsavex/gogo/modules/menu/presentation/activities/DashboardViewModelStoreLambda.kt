package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * A store provider tied to one activity, given as a no-argument function.
 */
internal class DashboardViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Reads the store on each call, so the owner must have its store ready whenever this is
     * invoked.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
