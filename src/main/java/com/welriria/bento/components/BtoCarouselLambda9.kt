package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Very long title, set against BtoCarouselLambda2's short one; uses cards 4, 6, 8.
 */
internal val BtoCarouselLambda9: @Composable() () -> Unit = { BtoCarousel(title = "Title very very very very very very very very long", listOf(BtoCarouselLambda4, BtoCarouselLambda6, BtoCarouselLambda8), actionText = "Action") }
