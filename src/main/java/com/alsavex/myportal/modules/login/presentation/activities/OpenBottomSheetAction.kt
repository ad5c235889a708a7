/*
 * No-argument callback that sets the given bottom-sheet shown flag to true through
 * ForgotPasswordActivity.setBottomSheetShown.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class OpenBottomSheetAction(private val bottomSheetShown: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ForgotPasswordActivity.setBottomSheetShown(bottomSheetShown, true)
    }
}
