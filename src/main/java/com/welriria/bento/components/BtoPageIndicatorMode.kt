/*
 * Lets callers pick the fill style separately for the current dot and the other dots.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

interface BtoPageIndicatorMode {
    @Composable
    fun activeIndicatorMode(): IndicatorMode

    @Composable
    fun inactiveIndicatorMode(): IndicatorMode
}
