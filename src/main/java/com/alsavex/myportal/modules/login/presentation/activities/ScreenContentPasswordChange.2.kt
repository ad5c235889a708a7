package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Writes the typed text into the shared password state.
 */
private class ScreenContentPasswordChange(private val password: MutableState<String>) :
    (String) -> Unit {

    override fun invoke(incoming: String) {
        password.value = incoming
    }
}
