package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselLongTitlePreviewThirdCard's card.
 */
internal val BtoCarouselLongTitlePreviewThirdCardContent: @Composable() () -> Unit = {  }
