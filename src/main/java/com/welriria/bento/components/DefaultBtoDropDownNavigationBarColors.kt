/*
 * Holds four fixed colors and gives them to a drop-down navigation bar through
 * BtoDropDownNavigationBarColors, switching action icons to their disabled color when an action is
 * not enabled.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * As a data class, two instances built from the same four colors compare equal.
 */
data class DefaultBtoDropDownNavigationBarColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val iconActionColor: Color,
    private val iconActionDisabledColor: Color
) : BtoDropDownNavigationBarColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor

    @Composable
    override fun contentColor(): Color = contentColor

    @Composable
    override fun iconActionColor(enabled: Boolean): Color = if (enabled) iconActionColor else iconActionDisabledColor

}
