/*
 * Previews the carousel with a short title, one card and an action text. The card comes from
 * BtoCarouselOneCardPreviewCard.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import kotlin.collections.listOf

internal object BtoCarouselOneCardPreview {
    val lambda1: @Composable () -> Unit =
        @Composable {
            // A one-item list exercises the carousel with a single card.
            BtoCarousel(
                title = "Title short",
                items = listOf(BtoCarouselOneCardPreviewCard.lambda1),
                actionText = "Action",
            )
        }
}
