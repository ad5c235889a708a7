package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holds one fixed color; the getter never varies with state, so only the constructor argument
 * decides the sheet background.
 */
private data class DefaultBtoBottomSheetColors(
    private val backgroundColor: Color,
) : BtoBottomSheetColors {

    @Composable
    override fun backgroundColor(): Color = backgroundColor
}
