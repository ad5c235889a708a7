/*
 * Supplies the title and subtitle colors for a control item. Each getter picks between a normal
 * and a disabled color using only the enabled flag.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal data class DefaultBtoControlItemColors(
    private val titleColor: Color,
    private val disabledTitleColor: Color,
    private val subtitleColor: Color,
    private val disabledSubtitleColor: Color,
    private val iconCheckCheckedColor: Color,
    private val iconCheckUncheckedColor: Color,
    private val iconCheckDisabledColor: Color,
) : BtoControlItemColors {
    /**
     * enabled=false returns disabledTitleColor; there is no checked state to consider here.
     */
    @Composable
    override fun titleColor(enabled: Boolean): Color =
        if (enabled) titleColor else disabledTitleColor

    /**
     * Follows the same rule as the title: the disabled subtitle color is used whenever enabled is
     * false.
     */
    @Composable
    override fun subtitleColor(enabled: Boolean): Color =
        if (enabled) subtitleColor else disabledSubtitleColor

}
