package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The enabled flags let text, placeholder and background switch to disabled variants; the error
 * flag switches the border to its error variant.
 */
interface BtoEditTextButtonColors {

    @Composable
    fun textColor(enabled: Boolean): Color

    @Composable
    fun placeholderColor(enabled: Boolean): Color

    @Composable
    fun errorColor(): Color

    @Composable
    fun backgroundColor(enabled: Boolean): Color

    @Composable
    fun borderColor(isError: Boolean): Color

    @Composable
    fun trailingIconColor(): Color
}
