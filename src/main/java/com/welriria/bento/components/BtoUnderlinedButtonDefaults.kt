/*
 * Provides theme-derived defaults for underlined buttons: icon size, spacing between items, text
 * style and a colors factory. Each getter is @Composable, so every read resolves against the
 * current BentoTheme.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoUnderlinedButtonDefaults {

    val iconSize: Dp
        @Composable
        get() = BentoTheme.foundationIconSize.small

    val paddingBetweenItems: Dp
        @Composable
        get() = BentoTheme.foundationSpacing.xs

    val textFontStyle: BentoTextStyle
        @Composable
        get() = BentoTheme.materialFontStyle.body

    @Composable
    fun colors(
        contentColor: Color = BentoTheme.foundationColor.grey000,
        disabledContentColor: Color = BentoTheme.foundationColor.grey300,
        borderColor: Color = BentoTheme.foundationColor.grey300
    ): BtoUnderlinedButtonColors {
        // The borderColor argument is passed on as highlightedColor, so it is the value
        // DefaultBtoUnderlinedButtonColors receives for highlighting.
        return DefaultBtoUnderlinedButtonColors(
            contentColor = contentColor,
            disabledColor = disabledContentColor,
            highlightedColor = borderColor
        )
    }
}
