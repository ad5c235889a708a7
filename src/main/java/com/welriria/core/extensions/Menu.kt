/*
 * Walks the menu depth first and lists each item just before the items of its sub menu.
 */
package com.welriria.core.extensions

import android.view.Menu
import android.view.MenuItem

/**
 * Every item of this menu, the items of its sub menus included, in menu order.
 */
fun Menu.getAllItems(): List<MenuItem> =
    (0 until size()).flatMap { index ->
        val item = getItem(index)
        listOf(item) + (item.subMenu?.getAllItems() ?: emptyList())
    }
