/*
 * Holds the numeric stepper's defaults. The step and value range are plain values usable anywhere,
 * while the button size and the color set read BentoTheme and so must be resolved during
 * composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme

object BtoNumericStepperDefaults {
    // Default step and values
    const val Step: Int = 1
    /**
     * Inclusive at both ends, so 0 and 1000 are both allowed, 1001 values in all.
     */
    val valueRange: IntRange = 0..1000

    // Default button size
    val buttonSize: Dp @Composable get() = BentoTheme.foundationSpacing.xl

    /**
     * Each default comes from the current BentoTheme, any argument overrides its slot, and all
     * five colors are handed to DefaultBtoNumericStepperColors.
     */
    @Composable
    fun colors(
        buttonBackgroundDisabledColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedDisabled,
        buttonBackgroundEnabledColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedDark,
        buttonBackgroundPressedColor: Color = BentoTheme.materialColor.contentBackgroundHighlightedMedium,
        buttonIconColor: Color = BentoTheme.foundationColor.grey000,
        textColor: Color = BentoTheme.materialColor.text
    ): BtoNumericStepperColors = DefaultBtoNumericStepperColors(
        buttonBackgroundDisabledColor = buttonBackgroundDisabledColor,
        buttonBackgroundColor = buttonBackgroundEnabledColor,
        backgroundColor = buttonBackgroundPressedColor,
        buttonIconColor = buttonIconColor,
        textColor = textColor,
    )
}
