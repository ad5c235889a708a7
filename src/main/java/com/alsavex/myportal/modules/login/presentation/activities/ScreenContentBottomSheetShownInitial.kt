package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial state of whether the bottom sheet is shown.
 */
internal object ScreenContentBottomSheetShownInitial : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state starting hidden, so callers must keep the instance.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
