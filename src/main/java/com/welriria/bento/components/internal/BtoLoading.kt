/*
 * Draws the Material circular progress spinner, taking its color and stroke width from
 * BtoLoadingDefaults unless the caller passes its own.
 */
package com.welriria.bento.components.internal

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun BtoLoading(
    modifier: Modifier = Modifier,
    colors: BtoLoadingColors = BtoLoadingDefaults.colors(),
    strokeWidth: Dp = BtoLoadingDefaults.StrokeWidth,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = colors.loadingColor(),
        strokeWidth = strokeWidth
    )
}
