/*
 * Provides the default factory of the activity it holds, as a plain function value.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class QuickSearchDefaultViewModelFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Gives the activity's default factory, so no custom construction arguments are supplied here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
