package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable

/**
 * Content of lambda_3: Articles with the no-op callback, so that content does nothing when triggered.
 */
internal object ComposableSingletonsMenuDashboardScreenKt3 {
    @JvmField
    val content: @Composable () -> Unit = {
        Articles(ComposableSingletonsMenuDashboardScreenKt3Inner)
    }
}
