/*
 * Supplies the empty composable that BtoCarouselShortTitlePreviewSecondCard passes as its card's
 * content.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

internal object BtoCarouselShortTitlePreviewSecondCardContent {
    /**
     * Empty composable, usable wherever a slot must be filled with nothing.
     */
    val lambda1: @Composable () -> Unit =
        @Composable {}
}
