/*
 * Builds the default drawing modes, sizes and colors for the page indicator. The modes and sizes
 * factories are plain functions that can be called outside composition, while colors reads
 * BentoTheme and must be called from a composable.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welriria.bento.theme.BentoTheme

object BtoPageIndicatorDefaults {

    /**
     * By default the active indicator is filled and inactive ones are outlined. Default sizes and
     * colors match for both, so this is the only default difference between them.
     */
    fun modes(
        activeIndicatorDrawing: IndicatorMode = IndicatorMode.FILL,
        inactiveIndicatorDrawing: IndicatorMode = IndicatorMode.OUTLINED
    ): BtoPageIndicatorMode = DefaultBtoPageIndicatorMode(
        activeIndicatorDrawing = activeIndicatorDrawing,
        inactiveIndicatorDrawing = inactiveIndicatorDrawing,
    )

    /**
     * All defaults are fixed dp constants rather than theme values, and each argument overrides
     * one field.
     */
    fun sizes(
        activeIndicatorSize: Dp = 10.dp,
        inactiveIndicatorSize: Dp = 10.dp,
        indicatorSeparation: Dp = 5.dp,
        activeIndicatorStroke: Dp = 1.dp,
        inactiveIndicatorStroke: Dp = 1.dp
    ): BtoPageIndicatorSize = DefaultBtoPageIndicatorSize(
        activeIndicatorSize = activeIndicatorSize,
        inactiveIndicatorSize = inactiveIndicatorSize,
        indicatorSeparation = indicatorSeparation,
        activeIndicatorStroke = activeIndicatorStroke,
        inactiveIndicatorStroke = inactiveIndicatorStroke,
    )

    @Composable
    fun colors(
        activeColor: Color = BentoTheme.foundationColor.grey000,
        inactiveColor: Color = BentoTheme.foundationColor.grey000,
    ): BtoPageIndicatorColors = DefaultBtoPageIndicatorColors(
        activeColor = activeColor,
        inactiveColor = inactiveColor,
    )
}
