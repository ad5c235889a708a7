/*
 * Supplies theme-based defaults for bottom navigation: a color set built from the current
 * BentoTheme material colors, plus the label text styles and a one-line limit. The style getters
 * are composable, so they read the theme only during composition.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoBottomNavigationDefaults {

	/**
	 * Each argument falls back to its own theme color, so a caller can override one color and keep
	 * the other two.
	 */
	@Composable
	fun colors(
		indicatorColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
		selectedContentColor: Color = BentoTheme.materialColor.iconPrimary,
		unselectedContentColor: Color = BentoTheme.materialColor.iconTertiary
	): BtoBottomNavigationColors = DefaultBtoBottomNavigationColors(
		indicatorColor,
		selectedContentColor,
		unselectedContentColor
	)

	val textFontStyle: BentoTextStyle
		@Composable get() = BentoTheme.materialFontStyle.detail

	val textFontStyleSelected: BentoTextStyle
		@Composable get() = BentoTheme.materialFontStyle.detailSemiBold

	const val TextMaxLines = 1
}
