package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The enabled flags let text, placeholder, background and border switch to disabled variants.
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
    fun borderColor(enabled: Boolean): Color

    @Composable
    fun trailingIconColor(): Color
}
