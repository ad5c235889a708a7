/*
 * Supplies BtoBottomSheet's default look: a shape rounded only on its two top corners and a color
 * holder that falls back to the theme's content background.
 */
package com.welriria.bento.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme

object BtoBottomSheetDefaults {

    val shape: Shape @Composable get() = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    @Composable
    fun colors(
        containerColor: Color = BentoTheme.materialColor.contentBackground
    ): BtoBottomSheetColors = DefaultBtoBottomSheetColors(containerColor = containerColor)
}

/**
 * Returns the same stored color on every call, whatever composition reads it.
 */
data class DefaultBtoBottomSheetColors(
    private val containerColor: Color
) : BtoBottomSheetColors {

    @Composable
    override fun backgroundColor(): Color = containerColor
}
