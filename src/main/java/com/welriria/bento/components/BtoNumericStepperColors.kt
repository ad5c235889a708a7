/*
 * Declares the colors a numeric stepper reads during composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Contains color-related params for [BtoNumericStepper]. */
interface BtoNumericStepperColors {
    @Composable
    fun backgroundColor(): Color

    /**
     * Takes the enabled state so a disabled button can get its own background.
     */
    @Composable
    fun buttonBackgroundColor(enabled: Boolean): Color

    @Composable
    fun buttonIconColor(): Color

    @Composable
    fun textColor(): Color
}
