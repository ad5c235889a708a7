/*
 * Shows a floating loader with no label and ignores dismiss requests.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import androidx.compose.runtime.Composable

import com.welriria.bento.components.BtoFloatingLoader

/**
 * Loader without a label.
 */
@Composable
internal fun EmptyLoader() {
    // Dismiss requests reach a lambda that does nothing, so nothing reacts to them.
    BtoFloatingLoader(onDismissRequest = EmptyLoaderDismiss)
}
