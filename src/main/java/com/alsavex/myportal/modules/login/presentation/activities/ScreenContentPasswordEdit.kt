/*
 * Adapts a String MutableState into a (String) -> Unit callback by writing each incoming value.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ScreenContentPasswordEdit(private val password: MutableState<String>) :
    (String) -> Unit {

    override fun invoke(incoming: String) {
        password.value = incoming
    }
}
