package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLongTitlePreviewSecondCard's card.
 */
internal val BtoCarouselLongTitlePreviewSecondCardContent: @Composable() () -> Unit = {  }
