/*
 * Builds the default color set for BtoBottomNavigationRow by reading brand colors from the current
 * BentoTheme at composition time and wrapping them in DefaultBtoBottomNavigationRowColors; callers
 * can override either color.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.BentoTheme

object BtoBottomNavigationRowDefaults {

    @Composable
    fun colors(
        backgroundColor: Color = BentoTheme.materialColor.contentBackground,
        selectedContentColor: Color = BentoTheme.foundationColor.brand500,
    ): BtoBottomNavigationRowColors {
        return DefaultBtoBottomNavigationRowColors(
            backgroundColor = backgroundColor,
            selectedContentColor = selectedContentColor,
        )
    }
}
