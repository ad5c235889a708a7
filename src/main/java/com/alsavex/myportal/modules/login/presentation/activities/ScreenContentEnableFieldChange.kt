/*
 * Boolean callback that stores every value it receives in the given enable-forgot-password state
 * by calling ForgotPasswordActivity.setEnableForgotPassword.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ScreenContentEnableFieldChange(private val enableForgotPassword: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        ForgotPasswordActivity.setEnableForgotPassword(enableForgotPassword, value)
    }
}
