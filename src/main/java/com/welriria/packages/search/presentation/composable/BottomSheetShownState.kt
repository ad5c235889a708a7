/*
 * Supplies a new Compose state flag for whether the bottom sheet is shown, starting false on each
 * call.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BottomSheetShownState : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
