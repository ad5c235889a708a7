/*
 * No-argument callback that sets the given alert flag to false through
 * ForgotPasswordActivity.setShowAlert.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class DismissAlert(private val showAlert: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ForgotPasswordActivity.setShowAlert(showAlert, false)
    }
}
