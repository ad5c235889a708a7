/*
 * Declares the color slots a navigation bar reads, each marked @Composable so implementations can
 * read theme values during composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Contains color-related params for [BtoNavigationBar]. */
interface BtoNavigationBarColors {
    @Composable
    fun backgroundColor(): Color

    @Composable
    fun contentColor(): Color

    @Composable
    fun disabledColor(): Color

    @Composable
    fun overflowItemTextColor(): Color
}
