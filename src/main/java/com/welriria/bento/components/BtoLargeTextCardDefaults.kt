/*
 * Supplies theme-derived defaults for the large text card: two text styles, a content padding and
 * two color factories. Every value comes from BentoTheme through composable getters or composable
 * default arguments. It therefore reflects the theme active where it is read, and it can only be
 * obtained during composition. brandColors and themeColors build the same
 * DefaultBtoLargeTextCardColors shape and differ only in their default picks.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

public object BtoLargeTextCardDefaults {
    public val titleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.titleLarge

    public val textFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySemiBold

    public val contentPadding: Dp
        @Composable get() = BentoTheme.foundationSpacing.l

    /**
     * Brand variant: contrast-colored title, text and leading icon on the brand background. Any
     * argument can be overridden on its own, and disabledBackground is passed on as
     * backgroundDisabled.
     */
    @Composable
    public fun brandColors(
        background: Color = BentoTheme.materialColor.contentBackgroundBrand,
        disabledBackground: Color = BentoTheme.materialColor.contentBackgroundDisabled,
        title: Color = BentoTheme.materialColor.textContrast,
        text: Color = BentoTheme.materialColor.textContrast,
        leadingIcon: Color = BentoTheme.materialColor.textContrast,
        disclosureIcon: Color = BentoTheme.materialColor.iconPrimary,
        disclosureBackground: Color = BentoTheme.materialColor.contentBackground
    ): BtoLargeTextCardColors = DefaultBtoLargeTextCardColors(
        background = background,
        backgroundDisabled = disabledBackground,
        title = title,
        text = text,
        leadingIcon = leadingIcon,
        disclosureIcon = disclosureIcon,
        disclosureBackground = disclosureBackground
    )

    /**
     * Theme variant: the regular text color on a medium highlighted background. Its disclosure
     * icon and disclosure background defaults are the same as in brandColors.
     */
    @Composable
    public fun themeColors(
        background: Color = BentoTheme.materialColor.contentBackgroundHighlightedMedium,
        disabledBackground: Color = BentoTheme.materialColor.contentBackgroundHighlightedDisabled,
        title: Color = BentoTheme.materialColor.text,
        text: Color = BentoTheme.materialColor.text,
        leadingIcon: Color = BentoTheme.materialColor.text,
        disclosureIcon: Color = BentoTheme.materialColor.iconPrimary,
        disclosureBackground: Color = BentoTheme.materialColor.contentBackground
    ): BtoLargeTextCardColors = DefaultBtoLargeTextCardColors(
        background = background,
        backgroundDisabled = disabledBackground,
        title = title,
        text = text,
        leadingIcon = leadingIcon,
        disclosureIcon = disclosureIcon,
        disclosureBackground = disclosureBackground
    )
}
