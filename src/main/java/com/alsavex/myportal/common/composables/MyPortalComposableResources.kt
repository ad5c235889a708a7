/*
 * Declares a composable hook that supplies the painter for the empty-state image.
 */
package com.alsavex.myportal.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

interface MyPortalComposableResources {

    @Composable
    fun ImageEmptyStateScreen(): Painter
}
