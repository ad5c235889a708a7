/*
 * Describes one bottom navigation tab: an optional title, an icon, and its composable screen
 * content.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class BtoBottomNavigationItem(
	val title: String?,
	val icon: ImageVector,
	val screen: @Composable () -> Unit
)
