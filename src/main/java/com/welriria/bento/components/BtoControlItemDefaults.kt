/*
 * Provides default text styles and colour sets for BtoControlItem and BtoControlItemLarge. Each
 * colors function takes one parameter per state, defaulting to a BentoTheme colour, and passes
 * them on in order to the matching Default implementation, which the item later queries by state.
 * Callers override only the colours they want changed and keep the theme for the rest.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Defaults for [BtoControlItem]; values read BentoTheme, so they must be resolved inside a
 * composition.
 */
object BtoControlItemDefaults {
    val titleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.body

    val subtitleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySmall

    /**
     * Arguments reach DefaultBtoControlItemColors by position, so the parameter order here must
     * match its constructor. Swapping two of them would silently swap the colours.
     */
    @Composable
    fun colors(
        titleColor: Color = BentoTheme.materialColor.text,
        disabledTitleColor: Color = BentoTheme.materialColor.textDisabled,
        subtitleColor: Color = BentoTheme.materialColor.textSecondary,
        disabledSubtitleColor: Color = BentoTheme.materialColor.textDisabled,
        iconCheckCheckedColor: Color = BentoTheme.materialColor.iconAccent,
        iconCheckUncheckedColor: Color = BentoTheme.materialColor.iconSecondary,
        iconCheckDisabledColor: Color = BentoTheme.materialColor.iconDisabled,
    ): BtoControlItemColors = DefaultBtoControlItemColors(
        titleColor, disabledTitleColor, subtitleColor, disabledSubtitleColor,
        iconCheckCheckedColor, iconCheckUncheckedColor, iconCheckDisabledColor,
    )
}

/**
 * Defaults for [BtoControlItemLarge]: a checked item takes the theme's highlighted background and
 * brand border.
 */
object BtoControlItemLargeDefaults {
    /**
     * The large item's title uses the label style, unlike the plain item's body style.
     */
    val titleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.label

    val subtitleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySmall

    /**
     * The border width comes from the theme's medium border and, like the other defaults, is read
     * inside a composition.
     */
    val border: Dp
        @Composable get() = BentoTheme.foundationBorder.medium

    /**
     * Checked and unchecked titles and subtitles default to the same colours, so by default only
     * the background and border show the checked state. For example, a checked item gets
     * contentBackgroundHighlighted with borderBrand, and an unchecked one gets contentBackground
     * with borderPrimary.
     */
    @Composable
    fun colors(
        titleCheckedColor: Color = BentoTheme.materialColor.text,
        titleUncheckedColor: Color = BentoTheme.materialColor.text,
        titleDisabledColor: Color = BentoTheme.materialColor.textDisabled,
        subtitleCheckedColor: Color = BentoTheme.materialColor.textSecondary,
        subtitleUncheckedColor: Color = BentoTheme.materialColor.textSecondary,
        subtitleDisabledColor: Color = BentoTheme.materialColor.textDisabled,
        backgroundCheckedColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
        backgroundUncheckedColor: Color = BentoTheme.materialColor.contentBackground,
        backgroundDisabledColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedDisabled,
        borderCheckedColor: Color = BentoTheme.materialColor.borderBrand,
        borderUncheckedColor: Color = BentoTheme.materialColor.borderPrimary,
        borderDisabledColor: Color = BentoTheme.materialColor.borderLight,
        checkedIconColor: Color = BentoTheme.materialColor.iconAccent,
    ): BtoControlItemLargeColors = DefaultBtoControlItemLargeColors(
        titleCheckedColor, titleUncheckedColor, titleDisabledColor,
        subtitleCheckedColor, subtitleUncheckedColor, subtitleDisabledColor,
        backgroundCheckedColor, backgroundUncheckedColor, backgroundDisabledColor,
        borderCheckedColor, borderUncheckedColor, borderDisabledColor,
        checkedIconColor,
    )
}
