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
     * Takes no arguments, so every banner gets these theme colors; title and message share the
     * text color, while the action uses the link color.
     */
    @Composable
    fun colors(): BtoBannerColors = DefaultBtoBannerColors(
        backgroundColor = BentoTheme.materialColor.contentBackgroundHighlighted,
        borderColor = BentoTheme.materialColor.contentBackgroundHighlightedDark,
        titleTextColor = BentoTheme.materialColor.text,
        messageTextColor = BentoTheme.materialColor.text,
        actionTextColor = BentoTheme.materialColor.textLink
    )
}
