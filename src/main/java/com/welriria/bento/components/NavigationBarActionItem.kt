package com.welriria.bento.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Action item shown in the navigation bar.
 *
 * @param text is the label of the action item
 * @param icon is the optional image that will be shown for the action item
 * @param enabled whether the item is enabled
 * @param onClick is called when the item is clicked
 */
data class NavigationBarActionItem(
    val text: String,
    val icon: ImageVector? = null,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
