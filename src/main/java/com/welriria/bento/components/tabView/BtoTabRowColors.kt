package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Bento TabRow Colors
 *
 * TabRow colors to be used in [BtoTabRow] and [BtoScrollableTabRow].
 *
 * [backgroundColor] is the color of the TabRow's background
 * [selectedContentColor] is the color of the selected tab's content (texts and icons)
 * */
interface BtoTabRowColors {
    /**
     * Composable so implementations can read theme values during composition.
     */
    @Composable
    fun backgroundColor(): Color

    /**
     * Only the selected content color is defined here; unselected content colors come from
     * elsewhere.
     */
    @Composable
    fun selectedContentColor(): Color
}
