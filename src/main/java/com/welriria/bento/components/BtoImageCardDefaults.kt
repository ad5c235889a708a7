/*
 * Defines the colour contract for BtoImageCard and the defaults it uses. The theme-dependent text
 * styles, icon size, corner radius and padding are composable getters. The image height, minimum
 * text area height and line limits are fixed constants that can be used outside composition.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Represents the colors of the texts and the subtitle icon of [BtoImageCard].
 */
interface BtoImageCardColors {
    @Composable
    fun titleColor(): Color

    @Composable
    fun subtitleColor(): Color

    @Composable
    fun subtitleIconColor(): Color
}

/**
 * Defaults for [BtoImageCard]; values read BentoTheme, so they must be resolved inside a
 * composition.
 */
object BtoImageCardDefaults {
    val titleTextStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.label

    val subtitleTextStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.bodySmall

    val subtitleIconSize: Dp
        @Composable get() = BentoTheme.foundationIconSize.small

    val imageHeight: Dp = 160.dp

    val textContainerMinHeight: Dp = 72.dp

    val cardCornerRadius: Dp
        @Composable get() = BentoTheme.foundationRadius.large

    /**
     * The same m spacing applies on all four sides.
     */
    val contentPadding: PaddingValues
        @Composable get() = PaddingValues(BentoTheme.foundationSpacing.m)

    /**
     * With these limits, the text area holds one or two title lines plus exactly one subtitle
     * line.
     */
    const val titleMaxLines: Int = 2
    const val subtitleMaxLines: Int = 1
    const val titleMinLines: Int = 1
    const val subtitleMinLines: Int = 1

    /**
     * Each call builds a new DefaultBtoImageCardColors, so callers override only the colours that
     * differ from the theme.
     */
    @Composable
    fun colors(
        titleColor: Color = BentoTheme.materialColor.text,
        subtitleColor: Color = BentoTheme.materialColor.textSecondary,
        subtitleIconColor: Color = BentoTheme.materialColor.iconSecondary,
    ): BtoImageCardColors = DefaultBtoImageCardColors(titleColor, subtitleColor, subtitleIconColor)
}
