package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Very long title, set against BtoCarouselShortTitlePreview's short one; uses its first, second and third cards.
 */
internal val BtoCarouselLongTitlePreview: @Composable() () -> Unit = { BtoCarousel(title = "Title very very very very very very very very long", listOf(BtoCarouselLongTitlePreviewFirstCard, BtoCarouselLongTitlePreviewSecondCard, BtoCarouselLongTitlePreviewThirdCard), actionText = "Action") }
