/*
 * Stores a tab row's background and selected-content colors as plain values and returns them
 * unchanged from the composable BtoTabRowColors getters.
 */
package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class DefaultBtoTabRowColors(
    private val backgroundColor: Color,
    private val selectedContentColor: Color,
) : BtoTabRowColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor

    @Composable
    override fun selectedContentColor(): Color = selectedContentColor
}
