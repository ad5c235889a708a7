package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.welriria.bento.theme.BentoTheme

/**
 * The login screen: navigation bar above the content the view model state decides.
 */
@Composable
internal fun LoginContent(activity: LoginActivity) {
    BentoTheme {
        Column {
            activity.NavigationBar()
            activity.ScreenContent(activity.viewModel)
        }
    }
}
