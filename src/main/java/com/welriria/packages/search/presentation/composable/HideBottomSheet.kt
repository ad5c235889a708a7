/*
 * Hides a Material 3 bottom sheet, suspending until SheetState.hide finishes. The same hide is
 * offered both as a top-level suspend function and as a function object that takes a coroutine
 * scope.
 */
package com.welriria.packages.search.presentation.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}

@OptIn(ExperimentalMaterial3Api::class)
private class HideBottomSheet(
    private val bottomSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
