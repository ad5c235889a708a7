package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * A function value holding one activity and returning that activity's store.
 */
internal class QuickSearchViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Reads the store on each call, so view models share the activity's lifetime.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
