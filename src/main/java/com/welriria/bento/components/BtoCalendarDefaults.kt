/*
 * Provides calendar defaults taken from the current BentoTheme. It offers four text styles that
 * are read again on each access, and a colors factory whose parameters all default to theme colors
 * and that returns a BtoCalendarColors.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

internal object BtoCalendarDefaults {

    @get:Composable
    val weekTextStyle: BentoTextStyle
        get() = BentoTheme.materialFontStyle.body

    @get:Composable
    val monthTextStyle: BentoTextStyle
        get() = BentoTheme.materialFontStyle.bodySemiBold

    @get:Composable
    val dayTextStyle: BentoTextStyle
        get() = BentoTheme.materialFontStyle.body

    @get:Composable
    val daySelectedTextStyle: BentoTextStyle
        get() = BentoTheme.materialFontStyle.bodySemiBold

    /**
     * Callers can override any color by name; any color they leave out falls back to the theme.
     * textAlt and textMuted default to the same material text color as text, and background and
     * selectedBackground both default to the foundation clear color. The arguments are passed to
     * DefaultBtoCalendarColors by position, so their order must match its constructor.
     */
    @Composable
    fun colors(
        textLink: Color = BentoTheme.materialColor.textLink,
        contentBackground: Color = BentoTheme.materialColor.contentBackground,
        text: Color = BentoTheme.materialColor.text,
        textAlt: Color = BentoTheme.materialColor.text,
        textDisabled: Color = BentoTheme.materialColor.textDisabled,
        textContrast: Color = BentoTheme.materialColor.textContrast,
        textMuted: Color = BentoTheme.materialColor.text,
        background: Color = BentoTheme.foundationColor.clear,
        selectedBackground: Color = BentoTheme.foundationColor.clear,
        brandBackground: Color = BentoTheme.materialColor.contentBackgroundBrand,
        highlightedDisabledBackground: Color = BentoTheme.materialColor.contentBackgroundHighlightedDisabled,
    ): BtoCalendarColors =
        DefaultBtoCalendarColors(
            textLink,
            contentBackground,
            text,
            textAlt,
            textDisabled,
            textContrast,
            textMuted,
            background,
            selectedBackground,
            brandBackground,
            highlightedDisabledBackground,
        )
}
