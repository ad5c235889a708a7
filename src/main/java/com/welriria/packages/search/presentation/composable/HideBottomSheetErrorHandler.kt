package com.welriria.packages.search.presentation.composable

import androidx.compose.runtime.MutableState

// Runs when hiding finishes, with or without a failure, and marks the sheet as no longer shown.
private class HideBottomSheetErrorHandler(
    private val bottomSheetShown: MutableState<Boolean>,
) : (Throwable?) -> Unit {
    /**
     * Clears the flag whether hiding succeeded or failed, so the sheet is never stuck as shown.
     */
    override fun invoke(p1: Throwable?) {
        bottomSheetShown.value = false
    }
}
