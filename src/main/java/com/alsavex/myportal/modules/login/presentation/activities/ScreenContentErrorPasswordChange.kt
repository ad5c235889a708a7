/*
 * Wraps the password MutableState as a (String) -> Unit callback; each call overwrites the held
 * text, and readers of the state recompose.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Updates the password state.
 */
internal class ScreenContentErrorPasswordChange(
    private val password: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the raw text with no trimming or validation.
     */
    override fun invoke(newPassword: String) {
        password.value = newPassword
    }
}
