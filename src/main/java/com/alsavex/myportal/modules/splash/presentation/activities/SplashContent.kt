/*
 * Composable content that renders the owning activity's splash screen, handing it that activity's
 * view model, navigator and preferences.
 */
package com.alsavex.myportal.modules.splash.presentation.activities

import androidx.compose.runtime.Composable

internal class SplashContent(
    val owner: SplashActivity,
) {

    @Composable
    operator fun invoke() {
        owner.SplashScreen(
            viewModel = owner.viewModel,
            myPortalNavigator = owner.myPortalNavigator,
            myPortalPreferences = owner.myPortalPreferences,
        )
    }
}
