/*
 * Draws a row of circular dots, one for each pager page, and styles the dot for the current page
 * differently from the rest. Each dot's border colour, fill mode, diameter and stroke width come
 * from the sizes, colors and modes objects. Which value is used depends on whether the dot's index
 * equals the pager's current page.
 */
package com.welriria.bento.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import com.welriria.bento.theme.BentoTheme

@Composable
fun BtoPageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    sizes: BtoPageIndicatorSize = BtoPageIndicatorDefaults.sizes(),
    colors: BtoPageIndicatorColors = BtoPageIndicatorDefaults.colors(),
    modes: BtoPageIndicatorMode = BtoPageIndicatorDefaults.modes(),
) {
    // Because currentPage is read through derivedStateOf, readers here update only when the page
    // number itself changes; remember keeps that derived state across recompositions.
    val currentItem by remember { derivedStateOf { pagerState.currentPage } }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(sizes.indicatorSeparation()),
        verticalAlignment = Alignment.Top
    ) {
        // A pageCount of 0 draws nothing. With 5 pages and currentItem 2, only the third dot takes
        // the active values.
        repeat(pagerState.pageCount) { index ->
            val selected = index == currentItem

            val shape: Shape = CircleShape
            val borderColor = if (selected)
                colors.activeColor()
            else
                colors.inactiveColor()

            val indicatorMode = if (selected)
                modes.activeIndicatorMode()
            else
                modes.inactiveIndicatorMode()

            // Only filled indicators get a background; the others just show their border
            val backgroundFill = if (indicatorMode == IndicatorMode.FILL)
                // The fill reuses the border colour, so a filled dot becomes a solid disc in the
                // active or inactive colour.
                borderColor
            else
                Color.Transparent

            val indicatorSize =
                if (selected)
                    sizes.activeIndicatorSize()
                else
                    sizes.inactiveIndicatorSize()
            val indicatorStroke =
                if (selected)
                    sizes.activeIndicatorStroke()
                else
                    sizes.inactiveIndicatorStroke()

            // The clip, background and border all use the same CircleShape, so the fill and the
            // stroke stay round within the chosen diameter.
            Box(
                modifier = Modifier
                    .clip(shape)
                    .size(indicatorSize)
                    .background(backgroundFill, shape)
                    .border(BorderStroke(indicatorStroke, borderColor), shape),
            )
        }
    }
}

@Preview
@Composable
fun BtoPageIndicatorPreview() {
    BentoTheme {
    }
}
