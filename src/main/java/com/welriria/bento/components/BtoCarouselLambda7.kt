package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLambda8's card.
 */
internal val BtoCarouselLambda7: @Composable() () -> Unit = {  }
