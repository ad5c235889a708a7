package com.alsavex.myportal.modules.users.presentation.composable

/**
 * Empty dismiss callback for loaders.
 */
internal val EmptyLoaderDismiss = {
    // Do nothing on dismiss
}
