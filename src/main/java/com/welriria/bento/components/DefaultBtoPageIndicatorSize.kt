/*
 * Stores five fixed Dp values given at construction and returns each one unchanged from its
 * matching composable getter, so these sizes never change with composition state. Because it is a
 * data class, two instances holding equal values compare equal.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Default implementation of [BtoPageIndicatorSize]. This decides the size of active and
 * inactive indicator.
 */
internal data class DefaultBtoPageIndicatorSize(
    private val activeIndicatorSize: Dp,
    private val inactiveIndicatorSize: Dp,
    private val indicatorSeparation: Dp,
    private val activeIndicatorStroke: Dp,
    private val inactiveIndicatorStroke: Dp,
) : BtoPageIndicatorSize {

    @Composable
    override fun activeIndicatorSize(): Dp = activeIndicatorSize

    @Composable
    override fun inactiveIndicatorSize(): Dp = inactiveIndicatorSize

    /**
     * Returns the gap between neighbouring indicators exactly as it was passed in.
     */
    @Composable
    override fun indicatorSeparation(): Dp = indicatorSeparation

    @Composable
    override fun activeIndicatorStroke(): Dp = activeIndicatorStroke

    @Composable
    override fun inactiveIndicatorStroke(): Dp = inactiveIndicatorStroke

}
