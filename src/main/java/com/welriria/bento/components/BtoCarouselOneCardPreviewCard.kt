/*
 * Holds the one sample card for the one-card carousel preview. It is a titled BtoCard whose
 * content slot is BtoCarouselOneCardPreviewCardContent's empty lambda.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kept in an object so that the preview can refer to the card as one shared value.
 */
internal object BtoCarouselOneCardPreviewCard {
    /**
     * Fixed 200 dp height with full width gives the card a set size whatever the content lambda
     * draws.
     */
    val lambda1: @Composable () -> Unit =
        @Composable {
            BtoCard(
                title = "First card",
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                content = BtoCarouselOneCardPreviewCardContent.lambda1,
            )
        }
}
