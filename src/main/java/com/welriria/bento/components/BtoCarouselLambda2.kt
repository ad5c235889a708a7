package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Short title, set against the very long title in BtoCarouselLambda9.
 */
internal val BtoCarouselLambda2: @Composable() () -> Unit = { BtoCarousel(title = "Title short", listOf(BtoCarouselLambda13.lambda1, BtoCarouselLambda15, BtoCarouselLambda17), actionText = "Action") }
