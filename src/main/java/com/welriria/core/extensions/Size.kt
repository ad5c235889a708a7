package com.welriria.core.extensions

import android.util.Size

/**
 * The factor that scales this size, keeping its aspect ratio, to the largest size that fits in
 * [bounds]; below 1 when it has to shrink.
 */
fun Size.getScaleFactorToFitIn(bounds: Size): Float =
    minOf(bounds.width.toFloat() / width.toFloat(), bounds.height.toFloat() / height.toFloat())
