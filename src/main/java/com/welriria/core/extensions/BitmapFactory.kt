/*
 * Picks a decode sample size from outWidth and outHeight, which must already be filled, and stores
 * it in the options.
 */
package com.welriria.core.extensions

import android.graphics.BitmapFactory
import android.util.Size
import kotlin.math.pow
import kotlin.math.roundToInt

fun BitmapFactory.Options.inSampleSizeBySize(requested: Size): Int {
    val width = outWidth
    val height = outHeight

    var inSampleSize = if (height > requested.height || width > requested.width)
        minOf(
            (height.toFloat() / requested.height.toFloat()).roundToInt(),
            (width.toFloat() / requested.width.toFloat()).roundToInt()
        )
    else
        1

    val totalPixels = width * height
    val maxTotalPixels = 2 * requested.width * requested.height

    // Raises the size until the decoded pixel count is at most twice the requested area; for
    // 4000x3000 against 1000x1000 it starts at 3, and 12M/9 ≈ 1.33M already passes.
    while (totalPixels / inSampleSize.toFloat().pow(2) > maxTotalPixels) {
        inSampleSize++
    }
    this.inSampleSize = inSampleSize
    return inSampleSize
}
