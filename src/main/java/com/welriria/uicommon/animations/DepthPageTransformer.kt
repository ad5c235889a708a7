/*
 * Animates ViewPager pages by their position, where 0 is the current page, -1 is one page to the
 * left and 1 is one page to the right.
 */
package com.welriria.uicommon.animations

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Page transformer: the page leaving to the left slides away as usual, the page coming from the
 * right fades in and grows from [MIN_SCALE] behind it.
 */
class DepthPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 0f
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                page.alpha = 1 - position
                // Cancels the default slide so the page stays in place while it scales.
                page.translationX = page.width * -position
                // Scale runs linearly from 1 at position 0 down to MIN_SCALE at 1. At position
                // 0.5, alpha is 0.5 and scale is 0.75 + 0.25 × 0.5 = 0.875.
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - position)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> page.alpha = 0f
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
