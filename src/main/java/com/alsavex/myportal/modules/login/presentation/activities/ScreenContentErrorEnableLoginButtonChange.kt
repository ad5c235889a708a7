/*
 * Wraps the enabled-button MutableState as a (Boolean) -> Unit callback, so the screen can hand
 * this one write to children as a callback object.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Updates whether the login button is enabled.
 */
internal class ScreenContentErrorEnableLoginButtonChange(
    private val enableLoginButton: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Stores the given flag as is; callers decide it from input validation.
     */
    override fun invoke(enable: Boolean) {
        enableLoginButton.value = enable
    }
}
