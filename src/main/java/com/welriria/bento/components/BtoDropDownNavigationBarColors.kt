/*
 * Colors for the drop-down navigation bar; only the action icon color depends on the enabled
 * state.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoDropDownNavigationBarColors {

    @Composable
    fun backgroundColor(): Color

    @Composable
    fun contentColor(): Color

    @Composable
    fun iconActionColor(enabled: Boolean): Color
}
