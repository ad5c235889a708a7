package com.welriria.bento.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Action item shown in the drop down menu of the navigation bar.
 *
 * @param icon is the image that will be shown in the action menu
 * @param enabled whether the item is enabled
 * @param onClick is called when the item is clicked
 */
data class DropDownNavigationBarActionItem(
    val icon: ImageVector,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
