/*
 * Picks a check item's icon from its type and its checked and enabled state, and implementations
 * may return null.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

interface BtoCheckItemIcons {
    @Composable
    fun icons(checkType: BtoCheckItemCheckType, checked: Boolean, enabled: Boolean): ImageVector?
}
