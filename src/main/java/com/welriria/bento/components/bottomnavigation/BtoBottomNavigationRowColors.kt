/*
 * Defines the two colors BtoBottomNavigationRow reads: its container background and its selected
 * content color.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoBottomNavigationRowColors {

    @Composable
    fun backgroundColor(): Color

    @Composable
    fun selectedContentColor(): Color
}
