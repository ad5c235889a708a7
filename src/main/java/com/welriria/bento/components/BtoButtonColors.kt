/*
 * Contract for standard button colors, each chosen by the enabled flag.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoButtonColors {
    @Composable
    fun backgroundColor(enabled: Boolean): Color

    @Composable
    fun contentColor(enabled: Boolean): Color

    @Composable
    fun borderColor(enabled: Boolean): Color

    /**
     * True only when border and background colors differ for the given state, since an identical
     * border would be invisible.
     */
    @Composable
    fun isBorderRequired(enabled: Boolean): Boolean = borderColor(enabled) != backgroundColor(enabled)
}
