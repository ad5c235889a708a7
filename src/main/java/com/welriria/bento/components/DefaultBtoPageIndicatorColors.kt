/*
 * Pairs an active and an inactive page-indicator color and returns each unchanged, comparing and
 * hashing instances by both values.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class DefaultBtoPageIndicatorColors(
    private val activeColor: Color,
    private val inactiveColor: Color,
) : BtoPageIndicatorColors {

    @Composable
    override fun activeColor(): Color = activeColor

    @Composable
    override fun inactiveColor(): Color = inactiveColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultBtoPageIndicatorColors) return false

        if (activeColor != other.activeColor) return false
        if (inactiveColor != other.inactiveColor) return false

        return true
    }

    /**
     * For two fields the hash is activeColor.hashCode()*31 + inactiveColor.hashCode(), so swapping
     * the colors generally changes it, and equals also treats swapped pairs as different.
     */
    override fun hashCode(): Int {
        var result = activeColor.hashCode()
        result = 31 * result + inactiveColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultBtoPageIndicatorColors(" +
                "activeColor=$activeColor, " +
                "inactiveColor=$inactiveColor)"
    }
}
