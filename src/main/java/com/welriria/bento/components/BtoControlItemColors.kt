/*
 * Declares the colour lookups the control items make while drawing. The plain item picks its title
 * and subtitle colours from its enabled flag. The large item also uses its checked flag and adds
 * background, border and checked-icon colours.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Represents the text colors of [BtoControlItem] when enabled and disabled.
 */
interface BtoControlItemColors {
    @Composable
    fun titleColor(enabled: Boolean): Color

    @Composable
    fun subtitleColor(enabled: Boolean): Color
}

/**
 * Represents the colors of [BtoControlItemLarge] by enabled and checked state.
 */
interface BtoControlItemLargeColors {
    @Composable
    fun titleColor(enabled: Boolean, checked: Boolean): Color

    @Composable
    fun subtitleColor(enabled: Boolean, checked: Boolean): Color

    @Composable
    fun backgroundColor(enabled: Boolean, checked: Boolean): Color

    @Composable
    fun borderColor(enabled: Boolean, checked: Boolean): Color

    @Composable
    fun checkedIconColor(): Color
}
