package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by the container of [BtoBottomSheet].
 */
fun interface BtoBottomSheetColors {

    /**
     * Returns the background color of the sheet.
     *
     * @return The [Color] value for the background.
     */
    @Composable
    fun backgroundColor(): Color
}
