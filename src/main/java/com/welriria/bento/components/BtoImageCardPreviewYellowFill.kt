/*
 * Preview content that paints a yellow box over all available space.
 */
package com.welriria.bento.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The box has no children; only its modifier chain gives it colour and size.
 */
private val BtoImageCardPreviewYellowFill: @Composable () -> Unit = {
    Box(Modifier.background(Color.Yellow).fillMaxSize())
}
