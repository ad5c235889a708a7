/*
 * Defines the colors of the edit text field: text, placeholder, error, cursor, selection, border
 * and icon colors. Each state variant has its own method, and only backgroundColor takes the
 * enabled state as a flag. @Stable lets Compose skip recomposition while the same instance is
 * passed.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface BtoEditTextColors {
    @Composable
    fun textColor(): Color

    @Composable
    fun disabledTextColor(): Color

    @Composable
    fun placeholderColor(): Color

    @Composable
    fun disabledPlaceholderColor(): Color

    @Composable
    fun errorColor(): Color

    @Composable
    fun cursorColor(): Color

    @Composable
    fun errorCursorColor(): Color

    @Composable
    fun textSelectionHandleColor(): Color

    @Composable
    fun textSelectionBackgroundColor(): Color

    @Composable
    fun focusedBorderColor(): Color

    @Composable
    fun unfocusedBorderColor(): Color

    @Composable
    fun disabledBorderColor(): Color

    @Composable
    fun errorBorderColor(): Color

    @Composable
    fun leadingIconColor(): Color

    @Composable
    fun trailingIconColor(): Color

    @Composable
    fun backgroundColor(enabled: Boolean): Color
}
