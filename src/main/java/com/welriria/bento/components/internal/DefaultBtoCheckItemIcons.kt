/*
 * Picks the icon for a check item from six optional vectors, first by check type and then by
 * state. Each branch tests enabled before checked, and a null field gives a null result.
 */
package com.welriria.bento.components.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal data class DefaultBtoCheckItemIcons(
    private val iconCheckBoxCheckedIcon: ImageVector?,
    private val iconCheckBoxUncheckedIcon: ImageVector?,
    private val iconCheckBoxDisabledIcon: ImageVector?,
    private val iconRadioButtonCheckedIcon: ImageVector?,
    private val iconRadioButtonUncheckedIcon: ImageVector?,
    private val iconRadioButtonDisabledIcon: ImageVector?,
) : BtoCheckItemIcons {

    @Composable
    override fun icons(
        checkType: BtoCheckItemCheckType,
        checked: Boolean,
        enabled: Boolean,
    ): ImageVector? {
        // This when has no else branch, so any new BtoCheckItemCheckType entry needs its own
        // branch here before the code compiles.
        return when (checkType) {
            BtoCheckItemCheckType.CHECK_BOX -> {
                when {
                    // Disabled wins over checked: enabled=false with checked=true returns
                    // iconCheckBoxDisabledIcon, not the checked icon.
                    enabled.not() -> iconCheckBoxDisabledIcon
                    checked -> iconCheckBoxCheckedIcon
                    else -> iconCheckBoxUncheckedIcon
                }
            }

            BtoCheckItemCheckType.RADIO_BUTTON -> {
                when {
                    enabled.not() -> iconRadioButtonDisabledIcon
                    checked -> iconRadioButtonCheckedIcon
                    else -> iconRadioButtonUncheckedIcon
                }
            }
        }
    }
}
