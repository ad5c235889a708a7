/*
 * Holds the default transform that AnimatedContentScreen uses when no transitionSpec is given.
 */
package com.welriria.bento.components.internal

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

internal object AnimatedContentScreenDefaults {
    /**
     * The old content fades out over 100 ms, and the new content fades in from 100 ms to 400 ms,
     * so the two fades do not overlap.
     */
    val contentTransformation: ContentTransform = fadeIn(
        animationSpec = tween(durationMillis = 300, delayMillis = 100)
    ) togetherWith fadeOut(
        animationSpec = tween(durationMillis = 100),
    )
}
