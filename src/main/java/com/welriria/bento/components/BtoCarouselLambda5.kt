package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLambda6's card.
 */
internal val BtoCarouselLambda5: @Composable() () -> Unit = {  }
