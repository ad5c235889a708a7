/*
 * Provides a banner's default text styles and colors, all read from BentoTheme through composable
 * getters, so each read follows the current theme.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoBannerDefaults {

    val titleFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.lead

    val messageFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.body

    val actionFontStyle: BentoTextStyle
        @Composable get() = BentoTheme.materialFontStyle.labelMedium

    /**
     * Takes no parameters, so no single color can be overridden here. Title and message share the
     * text color, and the border uses the darker highlighted background.
     */
    @Composable
    fun colors(): BtoBannerColors = DefaultBtoBannerColors(
        background = BentoTheme.materialColor.contentBackgroundHighlighted,
        border = BentoTheme.materialColor.contentBackgroundHighlightedDark,
        titleText = BentoTheme.materialColor.text,
        messageText = BentoTheme.materialColor.text,
        actionText = BentoTheme.materialColor.textLink
    )
}
