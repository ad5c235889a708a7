/*
 * Contract for compact button colors, each chosen by the enabled flag.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoButtonCompactColors {
    @Composable
    fun backgroundColor(enabled: Boolean): Color

    @Composable
    fun contentColor(enabled: Boolean): Color

    @Composable
    fun borderColor(enabled: Boolean): Color

    /**
     * Equal border and background colors yield false, so no separate border is needed for that
     * state.
     */
    @Composable
    fun isBorderRequired(enabled: Boolean): Boolean = borderColor(enabled) != backgroundColor(enabled)
}
