package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLambda17's card.
 */
internal val BtoCarouselLambda16: @Composable() () -> Unit = {  }
