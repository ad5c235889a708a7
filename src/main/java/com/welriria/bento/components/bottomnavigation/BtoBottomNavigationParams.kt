/*
 * Bundles the unselected and selected label text styles with the item colors into one value.
 */
package com.welriria.bento.components.bottomnavigation

import com.welriria.bento.theme.materials.BentoTextStyle

data class BtoBottomNavigationParams(
    val textStyle: BentoTextStyle,
    val textStyleSelected: BentoTextStyle,
    val colors: BtoBottomNavigationColors
) {
}
