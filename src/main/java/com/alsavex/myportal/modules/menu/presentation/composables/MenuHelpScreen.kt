package com.alsavex.myportal.modules.menu.presentation.composables

import androidx.compose.runtime.Composable
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.help.presentation.composable.HelpScreen
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModel

/**
 * Menu entry point for the help screen; it only forwards to HelpScreen, without a scaffold of its
 * own, as the menu hosts it.
 */
@Composable
internal fun MenuHelpScreen(
    navigator: MyPortalNavigator,
    viewModel: MenuHelpViewModel
) {
    HelpScreen(navigator, viewModel, useScaffold = false)
}
