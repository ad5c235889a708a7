/*
 * Defines the five colors a banner needs for its background, border, title, message and action
 * text, each read through a composable getter.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface BtoBannerColors {

    @Composable
    fun background(): Color

    @Composable
    fun border(): Color

    @Composable
    fun titleText(): Color

    @Composable
    fun messageText(): Color

    @Composable
    fun actionText(): Color
}
