package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.help.presentation.composable.HelpScreen
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModel

/**
 * Menu entry point for the help screen; it only forwards to HelpScreen with preview mode turned
 * off.
 */
@Composable
internal fun MenuHelpScreen(
    navigator: MyPortalNavigator,
    viewModel: MenuHelpViewModel
) {
    HelpScreen(navigator, viewModel, isPreview = false)
}
