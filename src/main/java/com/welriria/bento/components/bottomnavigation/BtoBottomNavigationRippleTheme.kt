/*
 * Holds one ripple color and turns it into a Material 3 RippleConfiguration, with every ripple
 * state drawn at the theme's full opacity; configuration() combines the other two methods.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.welriria.bento.theme.BentoTheme

internal class BtoBottomNavigationRippleTheme(private val color: Color) {
    @Composable
    fun defaultColor() = color

    @Composable
    fun rippleAlpha(): RippleAlpha {
        // All four states (dragged, focused, hovered, pressed) share opacity100, so the ripple
        // looks the same in each.
        return RippleAlpha(
            BentoTheme.foundationAlpha.opacity100,
            BentoTheme.foundationAlpha.opacity100,
            BentoTheme.foundationAlpha.opacity100,
            BentoTheme.foundationAlpha.opacity100,
        )
    }

    /** The ripple of this theme as Material 3 takes it (LocalRippleConfiguration). */
    @Composable
    fun configuration(): RippleConfiguration = RippleConfiguration(defaultColor(), rippleAlpha())
}
