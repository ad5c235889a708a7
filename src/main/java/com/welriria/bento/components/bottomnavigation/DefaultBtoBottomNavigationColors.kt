/*
 * Holds three fixed colors and returns each one unchanged from the @Composable getters of
 * BtoBottomNavigationColors, so the result never depends on composition state.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * As a data class, two instances built with the same colors compare equal.
 */
internal data class DefaultBtoBottomNavigationColors(
    private val indicatorColor: Color,
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
) : BtoBottomNavigationColors {

    @Composable
    override fun indicatorColor(): Color = indicatorColor

    @Composable
    override fun selectedContentColor(): Color = selectedContentColor

    @Composable
    override fun unselectedContentColor(): Color = unselectedContentColor
}
