/*
 * Maps a large control item's enabled and checked state to colors for its title, subtitle,
 * background and border, plus one fixed color for the checked icon. Every state-dependent getter
 * follows the same precedence: disabled is tested before checked, so a disabled item ignores its
 * checked state.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal data class DefaultBtoControlItemLargeColors(
    private val titleCheckedColor: Color,
    private val titleUncheckedColor: Color,
    private val titleDisabledColor: Color,
    private val subtitleCheckedColor: Color,
    private val subtitleUncheckedColor: Color,
    private val subtitleDisabledColor: Color,
    private val backgroundCheckedColor: Color,
    private val backgroundUncheckedColor: Color,
    private val backgroundDisabledColor: Color,
    private val borderCheckedColor: Color,
    private val borderUncheckedColor: Color,
    private val borderDisabledColor: Color,
    private val checkedIconColor: Color,
) : BtoControlItemLargeColors {
    @Composable
    override fun titleColor(enabled: Boolean, checked: Boolean): Color =
        when {
            // Testing the disabled case first means enabled=false with checked=true yields
            // titleDisabledColor, not titleCheckedColor.
            !enabled -> titleDisabledColor
            checked -> titleCheckedColor
            else -> titleUncheckedColor
        }

    @Composable
    override fun subtitleColor(enabled: Boolean, checked: Boolean): Color =
        when {
            !enabled -> subtitleDisabledColor
            checked -> subtitleCheckedColor
            else -> subtitleUncheckedColor
        }

    /**
     * Only an enabled item shows its checked or unchecked background; any disabled item gets
     * backgroundDisabledColor.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean, checked: Boolean): Color =
        when {
            !enabled -> backgroundDisabledColor
            checked -> backgroundCheckedColor
            else -> backgroundUncheckedColor
        }

    @Composable
    override fun borderColor(enabled: Boolean, checked: Boolean): Color =
        when {
            // A checked but disabled item still gets borderDisabledColor, because of the same
            // ordering.
            !enabled -> borderDisabledColor
            checked -> borderCheckedColor
            else -> borderUncheckedColor
        }

    /**
     * This getter takes no state, so the icon color stays the same even when the item is disabled.
     */
    @Composable
    override fun checkedIconColor(): Color = checkedIconColor
}
