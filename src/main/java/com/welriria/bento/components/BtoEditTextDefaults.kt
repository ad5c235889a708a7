/*
 * Supplies the default size, shape and colour set for BtoEditText. The two dimensions are plain
 * constants, while the shape and every colour default are read from BentoTheme inside a composable
 * getter or function. Callers therefore resolve those during composition, and they can override
 * only the colours they need while the rest keep the theme values.
 */
package com.welriria.bento.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welriria.bento.theme.BentoTheme

/**
 * Defaults for [BtoEditText]; values read BentoTheme, so they must be resolved inside a
 * composition.
 */
object BtoEditTextDefaults {
    /**
     * Fixed at 280 dp and not read from the theme, so unlike shape and colors() it can be read
     * outside a composition.
     */
    val minWidth: Dp = 280.dp

    /**
     * Also fixed, at 48 dp, and independent of the theme.
     */
    val minHeight: Dp = 48.dp

    val shape: Shape
        @Composable get() = RoundedCornerShape(BentoTheme.foundationRadius.medium)

    /**
     * Passes seventeen colours to DefaultBtoEditTextColors by position, so the order here must
     * match that constructor's parameters; errorColor, errorCursorColor and errorBorderColor all
     * default to red500.
     */
    @Composable
    fun colors(
        textColor: Color = BentoTheme.materialColor.text,
        disabledTextColor: Color = BentoTheme.materialColor.textDisabled,
        errorColor: Color = BentoTheme.foundationColor.red500,
        backgroundColor: Color = BentoTheme.materialColor.contentBackground,
        disabledBackgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedDisabled,
        textSelectionHandleColor: Color = BentoTheme.materialColor.borderBrand,
        textSelectionBackgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
        cursorColor: Color = BentoTheme.materialColor.text,
        errorCursorColor: Color = BentoTheme.foundationColor.red500,
        unfocusedBorderColor: Color = BentoTheme.materialColor.borderPrimary,
        focusedBorderColor: Color = BentoTheme.materialColor.borderDark,
        disabledBorderColor: Color = BentoTheme.materialColor.borderLight,
        errorBorderColor: Color = BentoTheme.foundationColor.red500,
        leadingIconColor: Color = BentoTheme.materialColor.iconPrimary,
        trailingIconColor: Color = BentoTheme.materialColor.iconPrimary,
        placeholderColor: Color = BentoTheme.materialColor.textPlaceholder,
        disabledPlaceholderColor: Color = BentoTheme.materialColor.textDisabled,
    ): BtoEditTextColors = DefaultBtoEditTextColors(
        textColor, disabledTextColor, errorColor, backgroundColor, disabledBackgroundColor,
        textSelectionHandleColor, textSelectionBackgroundColor, cursorColor, errorCursorColor,
        unfocusedBorderColor, focusedBorderColor, disabledBorderColor, errorBorderColor,
        leadingIconColor, trailingIconColor, placeholderColor, disabledPlaceholderColor,
    )
}
