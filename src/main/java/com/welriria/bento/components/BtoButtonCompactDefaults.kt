/*
 * Holds default sizing, typography, shape and two color presets for the compact button, mostly
 * read from the current BentoTheme. Each property uses a composable getter, so it is recomputed on
 * every access and follows theme changes. filledColors and outlinedColors differ only in their
 * default arguments, and both build a DefaultBtoButtonCompactColors.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoButtonCompactDefaults {

    /**
     * Caps the label at a single line.
     */
    const val TextMaxLines = 1

    /**
     * Horizontal padding is spacing s and vertical padding is xxs, giving equal padding on both
     * sides of each axis.
     */
    val contentPadding: PaddingValues
        @Composable get() = PaddingValues(
            start = BentoTheme.foundationSpacing.s,
            top = BentoTheme.foundationSpacing.xxs,
            end = BentoTheme.foundationSpacing.s,
            bottom = BentoTheme.foundationSpacing.xxs
        )

    /**
     * Every state, including pressed, focused and disabled, is 0.dp, so the button stays flat and
     * never casts a shadow.
     */
    val elevation: ButtonElevation
        @Composable get() = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            disabledElevation = 0.dp
        )
    val textFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySmall
    val shape: Shape
        /**
         * Corners use the theme's rounded radius rather than a fixed value.
         */
        @Composable get() = RoundedCornerShape(BentoTheme.foundationRadius.rounded)

    /**
     * A fixed 28.dp minimum height that does not depend on the theme.
     */
    val minHeight: Dp @Composable get() = 28.dp

    /**
     * By default the border color equals the background color, contentBackgroundHighlightedMedium,
     * so the border blends into the fill unless a caller overrides one of them.
     */
    @Composable
    fun filledColors(
        backgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedMedium,
        pressedBackgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
        contentColor: Color = BentoTheme.materialColor.text,
        disabledContentColor: Color = BentoTheme.materialColor.textDisabled,
        borderColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedMedium,
        disabledBorderColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
    ): BtoButtonCompactColors =
        DefaultBtoButtonCompactColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = pressedBackgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )

    /**
     * Background and pressed background both default to contentBackground, and the border uses
     * borderBrand, so the outline alone carries the brand color.
     */
    @Composable
    fun outlinedColors(
        backgroundColor: Color = BentoTheme.materialColor.contentBackground,
        pressedBackgroundColor: Color = BentoTheme.materialColor.contentBackground,
        contentColor: Color = BentoTheme.materialColor.text,
        disabledContentColor: Color = BentoTheme.materialColor.textDisabled,
        borderColor: Color = BentoTheme.materialColor.borderBrand,
        disabledBorderColor: Color = BentoTheme.materialColor.contentBackgroundDisabled,
    ): BtoButtonCompactColors =
        DefaultBtoButtonCompactColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = pressedBackgroundColor,
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
        )
}
