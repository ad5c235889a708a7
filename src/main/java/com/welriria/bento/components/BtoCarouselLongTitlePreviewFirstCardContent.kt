package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLongTitlePreviewFirstCard's card.
 */
internal val BtoCarouselLongTitlePreviewFirstCardContent: @Composable() () -> Unit = {  }
