/*
 * No-argument callback that starts a coroutine on the supplied scope to animate the sheet closed,
 * then clears the shown flag.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: SheetState,
    private val bottomSheetShown: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { bottomSheetState.hide() }
            .invokeOnCompletion { ForgotPasswordActivity.setBottomSheetShown(bottomSheetShown, false) }
    }
}
