/*
 * Declares the two style contracts that BtoFloatingLoader reads during composition: one for its
 * three colours and one for its box width and minimum height.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Represents the colors used by [BtoFloatingLoader].
 */
interface BtoFloatingLoaderColors {
    @Composable
    fun backgroundColor(): Color

    @Composable
    fun progressColor(): Color

    @Composable
    fun contentColor(): Color
}

/**
 * Represents the sizes of the box of [BtoFloatingLoader].
 */
interface BtoFloatingSizes {
    @Composable
    fun width(): Dp

    @Composable
    fun minHeight(): Dp
}
