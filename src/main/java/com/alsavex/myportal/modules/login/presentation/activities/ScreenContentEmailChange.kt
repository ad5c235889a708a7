/*
 * String callback that writes each received value into the given email state through
 * ForgotPasswordActivity.setEmail.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ScreenContentEmailChange(private val email: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ForgotPasswordActivity.setEmail(email, value)
    }
}
