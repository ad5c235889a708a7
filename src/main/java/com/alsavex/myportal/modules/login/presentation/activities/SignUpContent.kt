/*
 * Builds the sign-up screen from SignUpActivity members in a column; unlike the login screen, it
 * adds no theme or context override of its own.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * The sign-up screen: navigation bar above the content the view model state decides.
 */
@Composable
internal fun SignUpContent(activity: SignUpActivity) {
    Column {
        activity.NavigationBar()
        activity.ScreenContent(activity.viewModel)
    }
}
