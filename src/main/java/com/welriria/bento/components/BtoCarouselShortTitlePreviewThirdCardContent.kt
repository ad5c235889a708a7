package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Draws nothing; given as the content slot of BtoCarouselShortTitlePreviewThirdCard's card.
 */
internal val BtoCarouselShortTitlePreviewThirdCardContent: @Composable() () -> Unit = {  }
