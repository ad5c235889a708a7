/*
 * Gives selection containers the highlight background color and the drag-handle color. Both are
 * resolved inside composition, so they can follow the active theme.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
interface BtoSelectionContainerColors {
    @Composable
    fun textSelectionBackgroundColor(): Color

    @Composable
    fun textSelectionHandleColor(): Color
}
