/*
 * Holds two fixed colors and returns them, unchanged, from the composable BtoTabColors getters:
 * one for selected tabs and one for unselected tabs.
 */
package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class DefaultBtoTabColors(
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
) : BtoTabColors {

    @Composable
    override fun selectedContentColor(): Color = selectedContentColor

    @Composable
    override fun unselectedContentColor(): Color = unselectedContentColor
}
