/*
 * Builds the default color and icon sets for check items from BentoTheme values, and callers can
 * override any single value by name. Both factories are composable because their defaults read
 * BentoTheme during composition, and each call constructs a new Default implementation.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.welriria.bento.theme.BentoTheme

object BtoCheckItemDefaults {
    /**
     * The unchecked and checked borders both default to the theme's dark border, so by default
     * only the focused border color differs.
     */
    @Composable
    fun colors(
        uncheckedBorderColor: Color = BentoTheme.materialColor.borderDark,
        checkedBorderColor: Color = BentoTheme.materialColor.borderDark,
        focusedBorderColor: Color = BentoTheme.materialColor.borderPrimary
    ): BtoCheckItemColors = DefaultBtoCheckItemColors(uncheckedBorderColor, checkedBorderColor, focusedBorderColor)

    /**
     * The disabled icons default to the same icons as unchecked. Arguments are passed to
     * DefaultBtoCheckItemIcons by position, so their order must match its constructor.
     */
    @Composable
    fun icons(
        checkboxCheckedIcon: ImageVector = BentoTheme.materialIcon.checkboxChecked,
        checkboxIcon: ImageVector = BentoTheme.materialIcon.checkbox,
        checkboxDisabledIcon: ImageVector = BentoTheme.materialIcon.checkbox,
        radioButtonCheckedIcon: ImageVector = BentoTheme.materialIcon.radioButtonChecked,
        radioButtonIcon: ImageVector = BentoTheme.materialIcon.radioButton,
        radioButtonDisabledIcon: ImageVector = BentoTheme.materialIcon.radioButton
    ): BtoCheckItemIcons = DefaultBtoCheckItemIcons(
        checkboxCheckedIcon, checkboxIcon, checkboxDisabledIcon,
        radioButtonCheckedIcon, radioButtonIcon, radioButtonDisabledIcon
    )
}
