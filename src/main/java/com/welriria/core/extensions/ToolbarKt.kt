/*
 * Toggles toolbar menu items: hides every item, or shows only the given ids and hides the rest.
 */
package com.welriria.core.extensions

import androidx.appcompat.widget.Toolbar

inline fun Toolbar.hideAllMenuItems() {
    menu.getAllItems()
        .map { it.isVisible = false }
}

inline fun Toolbar.showMenuItems(vararg itemIds: Int) {
    menu.getAllItems()
        .map { it.isVisible = itemIds.contains(it.itemId) }
}
