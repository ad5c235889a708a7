package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLambda4's card.
 */
internal val BtoCarouselLambda3: @Composable() () -> Unit = {  }
