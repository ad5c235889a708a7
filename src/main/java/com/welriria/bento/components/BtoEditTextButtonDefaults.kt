/*
 * Provides the defaults for the edit-text button: a color set, a rounded shape, the body text
 * style, a minimum size and a flat elevation. Theme-backed values are read during composition and
 * follow the current BentoTheme brand. colors() passes each parameter by name to
 * DefaultBtoEditTextButtonColors, except highlightedBackgroundColor, which becomes the disabled
 * background color.
 */
package com.welriria.bento.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.materials.BentoTextStyle

object BtoEditTextButtonDefaults {
    /**
     * The error color and the error border share the same red default, and the disabled text and
     * disabled placeholder both default to textDisabled.
     */
    @Composable
    fun colors(
        textColor: Color = BentoTheme.materialColor.text,
        disabledTextColor: Color = BentoTheme.materialColor.textDisabled,
        placeholderColor: Color = BentoTheme.materialColor.textPlaceholder,
        disabledPlaceholderColor: Color = BentoTheme.materialColor.textDisabled,
        errorColor: Color = BentoTheme.foundationColor.red500,
        backgroundColor: Color = BentoTheme.materialColor.contentBackground,
        highlightedBackgroundColor: Color = BentoTheme.materialColor.contentBackgroundHighlighted,
        borderColor: Color = BentoTheme.materialColor.borderLight,
        errorBorderColor: Color = BentoTheme.foundationColor.red500,
        trailingIconColor: Color = BentoTheme.materialColor.iconPrimary,
    ): BtoEditTextButtonColors = DefaultBtoEditTextButtonColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        placeholderColor = placeholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor,
        errorColor = errorColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = highlightedBackgroundColor,
        borderColor = borderColor,
        errorBorderColor = errorBorderColor,
        trailingIconColor = trailingIconColor,
    )

    val shape: Shape @Composable get() = RoundedCornerShape(BentoTheme.foundationRadius.large)
    val textFontStyle: BentoTextStyle @Composable get() = BentoTheme.materialFontStyle.body

    /**
     * These sizes are fixed rather than theme tokens, so they are the same for every brand.
     */
    val minWidth: Dp @Composable get() = 280.dp
    val minHeight: Dp @Composable get() = 56.dp

    /**
     * The elevation is zero for the default, pressed, focused, hovered and disabled states, so the
     * button casts no shadow in any state.
     */
    val elevation: ButtonElevation
        @Composable
        get() = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
}
