/*
 * Describes one tab: its title, an optional icon, and the composable content it shows.
 */
package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class BtoTabViewItem(
    val title: String,
    val icon: ImageVector? = null,
    val screen: @Composable () -> Unit,
)
