/*
 * Forwards a navigation-up tap to the back-press dispatcher, acting like a system back press.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.activity.OnBackPressedDispatcher

private class NavigationBackAction(
    private val dispatcher: OnBackPressedDispatcher
) : () -> Unit {

    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
