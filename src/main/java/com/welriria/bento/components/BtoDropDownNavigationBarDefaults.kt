/*
 * Supplies theme-backed defaults for the drop-down navigation bar: title style, arrow and action
 * icon sizes, window insets and a color set. Each value is read during composition, so it follows
 * whichever BentoTheme brand is current. colors() wraps its four colors in
 * DefaultBtoDropDownNavigationBarColors, and disabledColor becomes the disabled action icon color.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoDropDownNavigationBarDefaults {

    val titleFontStyle: BentoTextStyle @Composable get() = BentoTheme.materialFontStyle.label

    val arrowIconSize: Dp @Composable get() = BentoTheme.foundationIconSize.small
    val actionIconSize: Dp @Composable get() = BentoTheme.foundationIconSize.medium

    @Composable
    fun colors(
        backgroundColor: Color = BentoTheme.materialColor.statusBarPrimary,
        iconActionColor: Color = BentoTheme.materialColor.textLink,
        contentColor: Color = BentoTheme.materialColor.text,
        disabledColor: Color = BentoTheme.materialColor.textDisabled,
    ): BtoDropDownNavigationBarColors =
        DefaultBtoDropDownNavigationBarColors(
            backgroundColor = backgroundColor,
            iconActionColor = iconActionColor,
            contentColor = contentColor,
            iconActionDisabledColor = disabledColor,
        )

    /**
     * These are the same insets as a Material 3 top app bar.
     */
    val windowInsets: WindowInsets
        @Composable get() = TopAppBarDefaults.windowInsets
}
