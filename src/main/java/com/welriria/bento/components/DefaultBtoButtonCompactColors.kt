/*
 * Supplies the fill, text and outline colors for a compact button from fixed enabled/disabled
 * pairs given at construction. Each getter returns the first color of its pair when enabled is
 * true and the second otherwise, keeping no state between calls.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Being a data class, two instances built from equal colors compare equal.
 */
internal data class DefaultBtoButtonCompactColors(
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val contentColor: Color,
    private val disabledContentColor: Color,
    private val borderColor: Color,
    private val disabledBorderColor: Color,
) : BtoButtonCompactColors {

    @Composable
    override fun backgroundColor(enabled: Boolean): Color {
        return if (enabled) backgroundColor else disabledBackgroundColor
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
