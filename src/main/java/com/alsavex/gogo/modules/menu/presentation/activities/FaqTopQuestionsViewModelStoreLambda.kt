package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * A no-argument function that gives the store of the activity it holds.
 */
internal class FaqTopQuestionsViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Reads the store on each call, so view models live and clear with this activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
