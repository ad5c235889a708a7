package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.OnBackPressedDispatcher

/**
 * Back action of the navigation bar: dispatches a back pressed event.
 */
internal class NavigationBarBackAction(
    private val dispatcher: OnBackPressedDispatcher
) : () -> Unit {
    /**
     * Runs the registered back callbacks, falling back to the default back behaviour when none is
     * enabled.
     */
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
