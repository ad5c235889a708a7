package com.welriria.packages.search.presentation.composable

import androidx.compose.runtime.MutableState

// Completion handler: marks the sheet as hidden once hiding ends, normally or not.
private class HideBottomSheetFailure(
    private val bottomSheetShownDelegate: MutableState<Boolean>
) : (Throwable?) -> Unit {
    /**
     * Runs on success and on failure alike, so the flag is cleared whatever the error.
     */
    override operator fun invoke(e: Throwable?) {
        bottomSheetShownDelegate.value = false
    }
}
