/*
 * Renders a password field showing the given password, followed by the password requirements list.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.Composable

import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordRequirements

internal class ResettingPasswordPasswordInput(
    private val password: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The error flag is fixed to false with an empty message, and the change callback drops
        // every edit, so nothing here ever updates the constructor's password.
        LoginPasswordInput(
            password = password,
            passwordError = false,
            passwordErrorMessage = "",
            onPasswordChange = { }
        )

        LoginPasswordRequirements()
    }
}
