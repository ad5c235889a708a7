/*
 * Supplies the empty composable that fills the content slot of the short-title preview's first
 * card.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Empty composable, usable wherever a slot must be filled with nothing.
 */
internal object BtoCarouselShortTitlePreviewFirstCardContent {
    val lambda1: @Composable () -> Unit =
        @Composable {}
}
