package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.Composable

import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordRequirements

/**
 * Read-only password field shown while resetting: edits ignored, no error, empty label.
 */
private class ResettingPasswordPasswordInput(
    private val password: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LoginPasswordInput(
            password = password,
            error = false,
            passwordLabel = "",
            passwordChange = { }
        )

        LoginPasswordRequirements()
    }
}
