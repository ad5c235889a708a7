/*
 * Builds one composable lambda when the object is first used; it renders PastBookings with an
 * empty callback.
 */
package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable

/**
 * Content of lambda_2: PastBookings with the no-op callback, so that content does nothing when triggered.
 */
internal object PastBookingsSingletonContent {
    @JvmField
    val content: @Composable () -> Unit = {
        PastBookings(PastBookingsSingletonNoOp)
    }
}
