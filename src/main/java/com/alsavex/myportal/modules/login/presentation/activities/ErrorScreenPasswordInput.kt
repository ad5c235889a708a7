/*
 * Renders an editable password field that can show the weak-password error, then the requirements
 * list, routing each edit to the caller's password and enable callbacks.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.alsavex.myportal.R
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordInput
import com.alsavex.myportal.modules.login.presentation.composables.LoginPasswordRequirements

internal class ErrorScreenPasswordInput(
    private val password: String,
    private val passwordChange: (String) -> Unit,
    private val enableResetPasswordChange: (Boolean) -> Unit,
    private val passwordError: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LoginPasswordInput(
            password = password,
            passwordError = passwordError.value,
            passwordErrorMessage = stringResource(id = R.string.login_reset_password_error_weak_password_message),
            onPasswordChange = remember(passwordChange, enableResetPasswordChange) {
                { newPassword: String ->
                    passwordChange(newPassword)
                    // Every edit clears the error flag, so the weak-password message stays hidden
                    // until something sets the flag to true again.
                    passwordError.value = false
                    // Enabling tracks emptiness: an empty string passes false and "a" passes true.
                    enableResetPasswordChange(newPassword.isNotEmpty())
                }
            }
        )

        LoginPasswordRequirements()

    }
}
