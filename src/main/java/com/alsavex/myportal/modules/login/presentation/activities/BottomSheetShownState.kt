/*
 * Factory callback that returns a new Compose mutable Boolean state, starting at false, on every
 * call.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BottomSheetShownState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
