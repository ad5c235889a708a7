/*
 * Holds the first card of the short-title carousel preview: a BtoCard titled First card, 200 dp
 * high and full width. Its content slot is BtoCarouselShortTitlePreviewFirstCardContent.lambda1,
 * an empty composable.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * BtoCarouselShortTitlePreview lists this lambda1 as its first item.
 */
internal object BtoCarouselShortTitlePreviewFirstCard {
    /**
     * Same sizing as BtoCarouselOneCardPreviewCard, but the content comes from BtoCarouselPreviews.lambda4.
     */
    val lambda1: @Composable () -> Unit =
        @Composable {
            BtoCard(
                title = "First card",
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                content = BtoCarouselShortTitlePreviewFirstCardContent.lambda1,
            )
        }
}
