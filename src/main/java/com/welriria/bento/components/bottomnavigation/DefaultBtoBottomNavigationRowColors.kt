/*
 * Stores a background color and a selected-content color and returns them unchanged from the
 * BtoBottomNavigationRowColors getters.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Data class equality makes two instances with equal colors compare equal.
 */
internal data class DefaultBtoBottomNavigationRowColors(
    private val backgroundColor: Color,
    private val selectedContentColor: Color,
) : BtoBottomNavigationRowColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor

    @Composable
    override fun selectedContentColor(): Color = selectedContentColor
}
