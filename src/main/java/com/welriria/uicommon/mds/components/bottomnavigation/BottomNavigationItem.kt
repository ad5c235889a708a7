package com.welriria.uicommon.mds.components.bottomnavigation

import androidx.annotation.DrawableRes

/**
 * One tab of an [MDSBottomNavigation]: its title and icon.
 */
data class BottomNavigationItem(
    val title: String,
    @DrawableRes val iconResId: Int
)
