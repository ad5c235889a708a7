/*
 * Boolean callback that writes each received value into the given email-error state through
 * ForgotPasswordActivity.setEmailError.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class EmailErrorChange(private val emailError: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ForgotPasswordActivity.setEmailError(emailError, value)
    }
}
