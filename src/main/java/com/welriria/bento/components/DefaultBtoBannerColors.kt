/*
 * Stores five fixed banner colors and returns each one unchanged from its matching composable
 * getter, with no state or flag altering the result.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * As a data class, instances holding the same five colors compare equal.
 */
data class DefaultBtoBannerColors(
    private val background: Color,
    private val border: Color,
    private val titleText: Color,
    private val messageText: Color,
    private val actionText: Color,
) : BtoBannerColors {

    @Composable override fun background(): Color = background
    @Composable override fun border(): Color = border
    @Composable override fun titleText(): Color = titleText
    @Composable override fun messageText(): Color = messageText
    @Composable override fun actionText(): Color = actionText
}
