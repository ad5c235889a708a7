/*
 * Holds a fixed set of edit-text colors and hands them out through the BtoEditTextColors methods.
 * Each method returns its matching constructor color unchanged, except backgroundColor, which
 * picks between two colors by a flag. No method looks at focus or error state, so choosing, say,
 * errorBorderColor over focusedBorderColor is left to the caller.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 일반 입력 필드들에 관한 색상입니다.
 */
data class DefaultBtoEditTextColors(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val errorColor: Color,
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val textSelectionHandleColor: Color,
    private val textSelectionBackgroundColor: Color,
    private val cursorColor: Color,
    private val errorCursorColor: Color,
    private val unfocusedBorderColor: Color,
    private val focusedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val errorBorderColor: Color,
    private val leadingIconColor: Color,
    private val trailingIconColor: Color,
    private val placeholderColor: Color,
    private val disabledPlaceholderColor: Color
) : BtoEditTextColors {

    @Composable
    override fun textColor(): Color = textColor

    @Composable
    override fun disabledTextColor(): Color = disabledTextColor

    @Composable
    override fun errorColor(): Color = errorColor

    /**
     * Only this method takes a parameter: backgroundColor(true) returns backgroundColor, and
     * backgroundColor(false) returns disabledBackgroundColor.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): Color =
        if (enabled) backgroundColor else disabledBackgroundColor

    @Composable
    override fun textSelectionHandleColor(): Color =
        textSelectionHandleColor

    @Composable
    override fun textSelectionBackgroundColor(): Color = textSelectionBackgroundColor

    @Composable
    override fun cursorColor(): Color = cursorColor

    /**
     * Returned whatever the error state, since the method takes no parameter.
     */
    @Composable
    override fun errorCursorColor(): Color = errorCursorColor

    /**
     * Focused, disabled and error border colors come from their own methods, not from this one.
     */
    @Composable
    override fun unfocusedBorderColor(): Color = unfocusedBorderColor

    @Composable
    override fun focusedBorderColor(): Color = focusedBorderColor

    @Composable
    override fun disabledBorderColor(): Color = disabledBorderColor

    @Composable
    override fun errorBorderColor(): Color = errorBorderColor

    @Composable
    override fun leadingIconColor(): Color = leadingIconColor

    @Composable
    override fun trailingIconColor(): Color = trailingIconColor

    @Composable
    override fun placeholderColor(): Color = placeholderColor

    /**
     * Returned whether or not the field is enabled.
     */
    @Composable
    override fun disabledPlaceholderColor(): Color = disabledPlaceholderColor
}
