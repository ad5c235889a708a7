package com.alsavex.myportal.modules.users.presentation.composable

import androidx.compose.runtime.Composable

/**
 * Collection of composables used by the user account screen.
 */
internal object UserAccountScreenComposables {

    /**
     * Stored as composable lambdas so callers can pass or swap them as slot content without
     * calling the functions directly.
     */
    val RemovingLoader: @Composable () -> Unit = { RemovingAccountLoader() }
    val Loader: @Composable () -> Unit = { EmptyLoader() }
}
