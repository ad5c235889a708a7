/*
 * One menu entry; the adapter uses its id for lookups and badge remapping.
 */
package com.welriria.uicommon.mds.components.sidemenu

import androidx.annotation.DrawableRes

data class SideMenuItem(
        val id: Int,
        val title: String,
        @DrawableRes val iconResId: Int
)
