/*
 * Slide-out offset of the negative full height, so content leaves fully upward.
 */
package com.welriria.packages.search.presentation.composable

internal object VerticalSlideOut : (Int) -> Int {
    override operator fun invoke(height: Int): Int = -height
}
