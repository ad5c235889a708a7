/*
 * Lets underlined buttons choose their content color from the enabled and pressed states.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BtoUnderlinedButtonColors {

    @Composable
    fun contentColor(
        enabled: Boolean,
        pressed: Boolean
    ): Color
}
