package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.OnBackPressedDispatcher

/**
 * Forwards the navigation bar back button to the activity's dispatcher.
 */
private class NavigationBarBackAction(private val dispatcher: OnBackPressedDispatcher) :
    () -> Unit {

    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
