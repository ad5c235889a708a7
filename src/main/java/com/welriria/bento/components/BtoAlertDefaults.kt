/*
 * Gathers an alert's default typography, shape, button layout and colors, most of them read from
 * BentoTheme. Theme-backed values are composable getters, recomputed on each read so they follow
 * the current theme.
 */
package com.welriria.bento.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoAlertDefaults {

    val titleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.title

    val textFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.body

    val shape: Shape
        @Composable get() = RoundedCornerShape(24.dp)

    /**
     * A plain value rather than a composable getter, so it can be read outside composition.
     */
    val buttonsOrientation: BtoAlertButtonsOrientation = BtoAlertButtonsOrientation.HORIZONTAL

    val buttonsHorizontalSpacing: Dp
        @Composable get() = BentoTheme.foundationSpacing.xxs

    val buttonsContentPadding: Dp
        @Composable get() = BentoTheme.foundationSpacing.l

    /**
     * Each parameter defaults to a theme color, so passing one replaces only that color; for
     * example, colors(contentColor = X) keeps the highlighted background.
     */
    @Composable
    fun colors(
        backgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
        contentColor: Color = BentoTheme.materialColor.text
    ): BtoAlertColors = DefaultBtoAlertColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}
