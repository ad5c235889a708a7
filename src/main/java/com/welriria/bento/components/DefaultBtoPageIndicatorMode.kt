package com.welriria.bento.components

import androidx.compose.runtime.Composable

/**
 * Default implementation of [BtoPageIndicatorMode] that provides the indicator drawing modes themself
 */
internal data class DefaultBtoPageIndicatorMode(
    private val activeIndicatorDrawing: IndicatorMode,
    private val inactiveIndicatorDrawing: IndicatorMode,
) : BtoPageIndicatorMode {

    /**
     * Returns the fixed mode given at construction. The composable context is not used, so the
     * value never changes across recompositions.
     */
    @Composable
    override fun activeIndicatorMode(): IndicatorMode = activeIndicatorDrawing

    /**
     * Same as the active mode: a constant from construction, independent of composition state.
     */
    @Composable
    override fun inactiveIndicatorMode(): IndicatorMode = inactiveIndicatorDrawing

}
