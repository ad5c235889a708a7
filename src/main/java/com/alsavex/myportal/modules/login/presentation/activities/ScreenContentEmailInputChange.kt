/*
 * String callback that stores every value it receives in the given email state by calling
 * ForgotPasswordActivity.setEmail.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ScreenContentEmailInputChange(private val email: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        ForgotPasswordActivity.setEmail(email, value)
    }
}
