/*
 * Suspends the caller for the whole sequence: a fixed pause, then one animateTo call on the
 * Animatable it is given, returning only when that animation ends.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem

import kotlinx.coroutines.delay

import kotlin.math.min

/**
 * Grows the timeline fill from its current value to 1 at constant speed, 300 ms per item.
 */
internal suspend fun animateTimelineSize(
    items: List<BookingTimelineItem>,
    sizeAnimation: Animatable<Float, AnimationVector1D>,
) {
    // The 200 ms pause comes before the animation, and since delay is cancellable, cancelling the
    // calling coroutine here means the fill never starts.
    delay(200)

    // Capped at 3000 ms, so 4 items take 1200 ms and 12 items take 3000, not 3600; an empty list
    // gives zero.
    val duration = min(3000, items.size * 300)
    // With a zero duration, from an empty list, the value goes to 1 straight away.
    sizeAnimation.animateTo(1f, tween(duration, easing = LinearEasing))
}
