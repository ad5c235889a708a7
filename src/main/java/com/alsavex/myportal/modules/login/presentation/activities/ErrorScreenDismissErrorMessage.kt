package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState
import com.welriria.core.presentation.ErrorMessage

/**
 * Dismiss action of the error screen; clears the errorMessage state.
 */
internal class ErrorScreenDismissErrorMessage(
    private val errorMessage: MutableState<ErrorMessage?>
) : () -> Unit {
    /**
     * Setting null is what hides the error; any non-null value keeps it shown.
     */
    override fun invoke() {
        errorMessage.value = null
    }
}
