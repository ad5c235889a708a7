package com.alsavex.myportal.modules.users.presentation.composable

/**
 * Dismiss callback for the removing account loader.
 */
internal val RemovingAccountLoaderDismiss = {
    // Do nothing on dismiss
}
