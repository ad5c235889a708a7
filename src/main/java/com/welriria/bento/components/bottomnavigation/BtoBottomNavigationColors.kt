/*
 * Declares the three composable color getters: the indicator color, plus content colors for
 * selected and unselected states.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoBottomNavigationColors {

	@Composable
	fun indicatorColor(): Color

	@Composable
	fun selectedContentColor(): Color

	@Composable
	fun unselectedContentColor(): Color
}
