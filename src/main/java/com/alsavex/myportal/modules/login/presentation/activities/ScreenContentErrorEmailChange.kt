/*
 * Wraps the email MutableState as a (String) -> Unit callback; each call overwrites the value, and
 * readers of the state recompose.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Updates the email state.
 */
internal class ScreenContentErrorEmailChange(
    private val email: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the raw text with no trimming or validation.
     */
    override fun invoke(newEmail: String) {
        email.value = newEmail
    }
}
