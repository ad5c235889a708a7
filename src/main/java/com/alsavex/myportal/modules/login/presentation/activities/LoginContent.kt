/*
 * Builds the login screen from LoginActivity members, wrapping them in the theme and overriding
 * LocalContext for everything below.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.welriria.bento.theme.BentoTheme

/**
 * The login screen: navigation bar above the content the view model state decides. LocalContext
 * follows the activity's context holder, so texts use the context of the latest state.
 */
@Composable
internal fun LoginContent(activity: LoginActivity) {
    // The value is read from LocalMutableContext.current on each composition, so every composable
    // below resolves resources through that context instead of the default one.
    CompositionLocalProvider(LocalContext provides activity.LocalMutableContext.current.value) {
        BentoTheme {
            Column {
                activity.NavigationBar()
                activity.ScreenContent(activity.viewModel)
            }
        }
    }
}
