package com.welriria.packages.search.presentation.composable

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that animates the sheet closed; it suspends until hiding ends.
 */
private class HideBottomSheet(
    private val bottomSheetState: SheetState
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
