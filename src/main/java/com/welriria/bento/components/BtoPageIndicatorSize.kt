/*
 * Supplies the dimensions BtoPageIndicator reads: the gap between dots, plus a diameter and border
 * width for the current dot and for the others.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

interface BtoPageIndicatorSize {
    @Composable
    fun indicatorSeparation(): Dp

    @Composable
    fun activeIndicatorSize(): Dp

    @Composable
    fun inactiveIndicatorSize(): Dp

    @Composable
    fun activeIndicatorStroke(): Dp

    @Composable
    fun inactiveIndicatorStroke(): Dp
}
