package com.welriria.bento.components.tabView

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.BentoTheme

/**
 * Bento TabRow Defaults
 *
 * This object contains default values for [BtoTabRow] and
 * [BtoScrollableTabRow] components.
 *
 *
 * */
object BtoTabRowDefaults {
    /**
     * Creates a [DefaultBtoTabRowColors] that represents the default
     * colors used in a [BtoTabRow] and [BtoScrollableTabRow].
     *
     * @param backgroundColor the color used for the background of this TabRow.
     * Use [Color.Transparent] to have no color.
     * @param selectedContentColor the color for the selected tab content
     * (texts and icons).
     * */
    @Composable
    fun colors(
        backgroundColor: Color = BentoTheme.materialColor.contentBackground,
        selectedContentColor: Color = BentoTheme.foundationColor.brand500,
    ): BtoTabRowColors = DefaultBtoTabRowColors(
        backgroundColor = backgroundColor,
        selectedContentColor = selectedContentColor,
    )
}
