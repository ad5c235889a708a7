/*
 * Supplies an alert's background and content colors through composable getters, callable only
 * during composition.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface BtoAlertColors {

    @Composable
    fun backgroundColor(): Color

    @Composable
    fun contentColor(): Color
}
