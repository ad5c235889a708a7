package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default implementation of the [BtoUnderlinedButtonColors] interface that provides the various colors
 * of the underlined button.
 */
data class DefaultBtoUnderlinedButtonColors(
    private val contentColor: Color,
    private val disabledColor: Color,
    private val highlightedColor: Color
) : BtoUnderlinedButtonColors {

    /**
     * @return The content color (text and underline) of the button
     * @param enabled Whether the button is enabled in the UI
     * @param highlighted Whether the button should show the highlighted color
     */
    @Composable
    override fun contentColor(enabled: Boolean, highlighted: Boolean): Color {
        // Disabled takes precedence over highlighted, so a disabled button always shows
        // disabledColor even when highlighted is true. Otherwise highlightedColor wins over the
        // plain content color.
        return if (!enabled) disabledColor else if (highlighted) highlightedColor else contentColor
    }

}
