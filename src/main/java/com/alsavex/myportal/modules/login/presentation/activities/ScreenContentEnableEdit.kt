/*
 * Adapts a Boolean MutableState into a (Boolean) -> Unit callback by writing each incoming value
 * into it.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState

private class ScreenContentEnableEdit(private val enableResetPassword: MutableState<Boolean>) :
    (Boolean) -> Unit {

    override fun invoke(incoming: Boolean) {
        enableResetPassword.value = incoming
    }
}
