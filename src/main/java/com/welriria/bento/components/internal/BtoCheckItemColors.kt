/*
 * Maps a check item's checked and enabled state to a color during composition.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoCheckItemColors {
    @Composable
    fun checkColor(checked:Boolean, enabled:Boolean) :Color
}
