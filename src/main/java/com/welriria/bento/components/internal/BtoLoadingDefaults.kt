/*
 * Holds BtoLoading's fallback values: a 4dp stroke, and a color that defaults to the theme's
 * grey950 foundation color and is wrapped in DefaultBtoLoadingColors.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme

internal object BtoLoadingDefaults {

    val StrokeWidth: Dp
        @Composable
        get() = 4.dp

    @Composable
    fun colors(color: Color = BentoTheme.foundationColor.grey950): BtoLoadingColors = DefaultBtoLoadingColors(color)

}
