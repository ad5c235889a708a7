/*
 * Shows a floating loader with the localized removing-account text and ignores dismiss requests.
 */
package com.alsavex.myportal.modules.users.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welriria.bento.components.BtoFloatingLoader

/**
 * Removing account loader.
 */
@Composable
internal fun RemovingAccountLoader() {
    // The label is read from string resources during composition, and dismissal runs a callback
    // that does nothing.
    BtoFloatingLoader(
        text = stringResource(com.alsavex.myportal.R.string.users_user_account_removing_account),
        onDismissRequest = RemovingAccountLoaderDismiss
    )
}
