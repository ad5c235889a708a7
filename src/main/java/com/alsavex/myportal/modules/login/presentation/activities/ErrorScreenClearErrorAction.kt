/*
 * Resets the shared error state to null, which any reader of that MutableState observes.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ErrorScreenClearErrorAction(private val error: MutableState<Exception?>) :
    () -> Unit {

    override fun invoke() {
        error.value = null
    }

}
