package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

/**
 * Email error change callback of the error screen, bound to the emailError state.
 */
internal class ErrorScreenEmailErrorChange(
    private val emailError: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * Writing to the MutableState triggers recomposition of readers of emailError.
     */
    override fun invoke(hasError: Boolean) {
        emailError.value = hasError
    }
}
