package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Short title, set against the very long title in BtoCarouselLongTitlePreview.
 */
internal val BtoCarouselShortTitlePreview: @Composable() () -> Unit = { BtoCarousel(title = "Title short", listOf(BtoCarouselShortTitlePreviewFirstCard.lambda1, BtoCarouselShortTitlePreviewSecondCard, BtoCarouselShortTitlePreviewThirdCard), actionText = "Action") }
