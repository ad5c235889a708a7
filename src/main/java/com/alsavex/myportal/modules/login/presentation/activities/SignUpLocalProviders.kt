/*
 * Overrides LocalContext for the sign-up composition with the value held by the activity's
 * LocalMutableContext, then renders the themed content inside that scope.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun SignUpLocalProviders(activity: SignUpActivity) {
    CompositionLocalProvider(LocalContext provides activity.LocalMutableContext.current.value) {
        SignUpThemedContent(activity)
    }
}
