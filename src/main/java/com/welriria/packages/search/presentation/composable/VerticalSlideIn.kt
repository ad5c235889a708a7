/*
 * Slide-in offset equal to the full height, so content enters from directly below.
 */
package com.welriria.packages.search.presentation.composable

internal object VerticalSlideIn : (Int) -> Int {
    override operator fun invoke(height: Int): Int = height
}
