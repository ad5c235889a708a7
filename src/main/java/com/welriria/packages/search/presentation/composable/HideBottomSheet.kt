package com.welriria.packages.search.presentation.composable

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet's hide animation ends.
 */
private suspend fun hideBottomSheet(bottomSheetState: SheetState) {
    bottomSheetState.hide()
}
