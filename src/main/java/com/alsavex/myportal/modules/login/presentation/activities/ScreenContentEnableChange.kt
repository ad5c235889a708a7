/*
 * Boolean callback that writes each received value into the given enable-forgot-password state
 * through ForgotPasswordActivity.setEnableForgotPassword.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ScreenContentEnableChange(private val enableForgotPassword: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ForgotPasswordActivity.setEnableForgotPassword(enableForgotPassword, value)
    }
}
