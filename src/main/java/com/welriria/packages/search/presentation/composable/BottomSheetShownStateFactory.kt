/*
 * Supplies a new Compose state starting at false each time it is invoked, with no shared instance.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BottomSheetShownStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
