/*
 * Picks button colors from six fixed values: each composable getter returns the normal color when
 * enabled is true and its disabled counterpart otherwise.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each role keeps an enabled and a disabled color, so callers switch state by passing the flag
 * rather than building a new instance.
 */
data class DefaultBtoButtonColors(
    private val containerColor: Color,
    private val disabledContainerColor: Color,
    private val contentColor: Color,
    private val disabledContentColor: Color,
    private val borderColor: Color,
    private val disabledBorderColor: Color,
) : BtoButtonColors {

    @Composable
    override fun backgroundColor(enabled: Boolean): Color {
        return if (enabled) containerColor else disabledContainerColor
    }

    @Composable
    override fun contentColor(enabled: Boolean): Color {
        return if (enabled) contentColor else disabledContentColor
    }

    @Composable
    override fun borderColor(enabled: Boolean): Color {
        return if (enabled) borderColor else disabledBorderColor
    }
}
