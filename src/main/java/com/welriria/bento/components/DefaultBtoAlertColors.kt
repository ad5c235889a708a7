/*
 * Holds a fixed background and content color for an alert and hands each back unchanged from its
 * composable getter.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class DefaultBtoAlertColors(
    private val backgroundColor: Color,
    private val contentColor: Color,
) : BtoAlertColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor

    @Composable
    override fun contentColor(): Color = contentColor
}
