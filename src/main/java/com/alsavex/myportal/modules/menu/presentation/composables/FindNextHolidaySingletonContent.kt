/*
 * Holds one composable lambda in a @JvmField, so Java callers read the field directly and every
 * use shares this one instance.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable

/**
 * Content of lambda_1: FindNextHoliday with the no-op callback, so that content does nothing when triggered.
 */
internal object FindNextHolidaySingletonContent {
    @JvmField
    val content: @Composable () -> Unit = {
        FindNextHoliday(FindNextHolidaySingletonNoOp)
    }
}
