/*
 * Holds four fixed navigation-bar colors and returns each one unchanged through a
 * BtoNavigationBarColors getter. Equality, hashing and the text form are all defined over the same
 * four values.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class DefaultBtoNavigationBarColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val overflowItemTextColor: Color,
    private val disabledColor: Color,
) : BtoNavigationBarColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor

    @Composable
    override fun contentColor(): Color = contentColor

    @Composable
    override fun overflowItemTextColor(): Color = overflowItemTextColor

    /**
     * One disabledColor serves every disabled state, because this getter takes no enabled flag.
     */
    @Composable
    override fun disabledColor(): Color = disabledColor

    /**
     * Two instances are equal only when all four colors match, so separate objects with the same
     * colors compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultBtoNavigationBarColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (contentColor != other.contentColor) return false
        if (overflowItemTextColor != other.overflowItemTextColor) return false
        if (disabledColor != other.disabledColor) return false

        return true
    }

    /**
     * Folds the four hashes in constructor order as ((b*31+c)*31+o)*31+d with wrapping Int
     * arithmetic, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + overflowItemTextColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultBtoNavigationBarColors(" +
                "backgroundColor=$backgroundColor, " +
                "contentColor=$contentColor, " +
                "overflowItemTextColor=$overflowItemTextColor, " +
                "disabledColor=$disabledColor)"
    }
}
