/*
 * Gives fixed colors to an edit-text button through BtoEditTextButtonColors, with each getter
 * returning a constructor value. Text, placeholder and background switch on enabled. The border
 * switches on isError instead. So an error never changes the text or background colors, and a
 * disabled field keeps its normal border.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Data-class equality compares all ten colors, so two sets built from the same values are equal.
 */
data class DefaultBtoEditTextButtonColors(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val placeholderColor: Color,
    private val disabledPlaceholderColor: Color,
    private val errorColor: Color,
    private val backgroundColor: Color,
    private val disabledBackgroundColor: Color,
    private val borderColor: Color,
    private val errorBorderColor: Color,
    private val trailingIconColor: Color
) : BtoEditTextButtonColors {

    @Composable
    override fun textColor(enabled: Boolean): Color = if (enabled) textColor else disabledTextColor

    @Composable
    override fun errorColor(): Color = errorColor

    @Composable
    override fun placeholderColor(enabled: Boolean): Color = if (enabled) placeholderColor else disabledPlaceholderColor

    @Composable
    override fun backgroundColor(enabled: Boolean): Color = if (enabled) backgroundColor else disabledBackgroundColor

    /**
     * enabled is not consulted, so a disabled field in error still gets errorBorderColor.
     */
    @Composable
    override fun borderColor(isError: Boolean): Color = if (isError) errorBorderColor else borderColor

    @Composable
    override fun trailingIconColor(): Color = trailingIconColor

}
