/*
 * Declares the active and inactive indicator colors, each read during composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Contains color-related params for [BtoPageIndicator]. */
interface BtoPageIndicatorColors {
    @Composable
    fun activeColor(): Color

    @Composable
    fun inactiveColor(): Color
}
