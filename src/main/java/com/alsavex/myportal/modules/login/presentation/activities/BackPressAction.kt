/*
 * No-argument callback that forwards each invocation to the supplied dispatcher's onBackPressed.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.OnBackPressedDispatcher

private class BackPressAction(private val dispatcher: OnBackPressedDispatcher) : Function0<Unit> {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
