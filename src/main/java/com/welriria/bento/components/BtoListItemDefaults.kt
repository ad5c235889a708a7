/*
 * Provides list item defaults taken from BentoTheme: an icon box corner radius, vertical and
 * horizontal paddings, title and subtitle text styles, and a color factory. The getters and
 * default arguments are composable, so they follow the current theme and must be read during
 * composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

public object BtoListItemDefaults {
    public val iconBoxCornerRadius: Dp
        @Composable get() = BentoTheme.foundationRadius.medium

    public val verticalPadding: Dp
        @Composable get() = BentoTheme.foundationSpacing.xs

    public val horizontalPadding: Dp
        @Composable get() = BentoTheme.foundationSpacing.m

    public val titleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySemiBold

    public val subtitleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySmall

    /**
     * Every color except the background comes as an enabled and disabled pair, which matches
     * backgroundColor() being the only getter without an enabled flag. The title's disabled slot
     * is filled from titlePlaceholderColor rather than from a disabled text color.
     */
    @Composable
    public fun colors(
        backgroundColor: Color = BentoTheme.materialColor.screenBackground,
        iconBoxColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
        iconBoxDisabledColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedDisabled,
        titleColor: Color = BentoTheme.materialColor.text,
        titlePlaceholderColor: Color = BentoTheme.materialColor.textPlaceholder,
        subtitleColor: Color = BentoTheme.materialColor.textSecondary,
        subtitleDisabledColor: Color = BentoTheme.materialColor.textDisabled
    ): BtoListItemColors = DefaultBtoListItemColors(
        backgroundColor = backgroundColor,
        iconBoxColor = iconBoxColor,
        disabledIconBoxColor = iconBoxDisabledColor,
        titleColor = titleColor,
        disabledTitleColor = titlePlaceholderColor,
        subtitleColor = subtitleColor,
        disabledSubtitleColor = subtitleDisabledColor
    )
}
