/*
 * Stores five numeric-stepper colors and returns them through BtoNumericStepperColors getters.
 * Only the button background changes with state, chosen by the enabled flag the caller passes.
 * equals, hashCode and toString all cover the same five fields in constructor order.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class DefaultBtoNumericStepperColors(
    private val backgroundColor: Color,
    private val buttonBackgroundColor: Color,
    private val buttonBackgroundDisabledColor: Color,
    private val buttonIconColor: Color,
    private val textColor: Color,
) : BtoNumericStepperColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor

    /**
     * enabled=true gives buttonBackgroundColor and enabled=false gives
     * buttonBackgroundDisabledColor; the icon and text colors have no disabled variant here.
     */
    @Composable
    override fun buttonBackgroundColor(enabled: Boolean): Color =
        if (enabled) buttonBackgroundColor else buttonBackgroundDisabledColor

    @Composable
    override fun buttonIconColor(): Color = buttonIconColor

    @Composable
    override fun textColor(): Color = textColor

    /**
     * Compares every field, including the disabled button background, so two sets that differ only
     * in that color are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultBtoNumericStepperColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (buttonBackgroundColor != other.buttonBackgroundColor) return false
        if (buttonBackgroundDisabledColor != other.buttonBackgroundDisabledColor) return false
        if (buttonIconColor != other.buttonIconColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with multiplier 31 and wrapping Int overflow, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + buttonBackgroundColor.hashCode()
        result = 31 * result + buttonBackgroundDisabledColor.hashCode()
        result = 31 * result + buttonIconColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultBtoNumericStepperColors(" +
                "backgroundColor=$backgroundColor, " +
                "buttonBackgroundColor=$buttonBackgroundColor, " +
                "buttonBackgroundDisabledColor=$buttonBackgroundDisabledColor, " +
                "buttonIconColor=$buttonIconColor, " +
                "textColor=$textColor)"
    }
}
