/*
 * Applies horizontal parallax to chosen child views of ViewPager pages. The transformer registers
 * itself as the pager's page-change and adapter-change listener, which keeps the fractional scroll
 * position and the page count current. transformPage then moves each registered view it finds by
 * id inside the page. Continuous movement shifts a view across the whole range of pages. Parallax
 * movement slows a view relative to its page. addMovement keys movements by resource id, so a
 * later call replaces an earlier one for the same id.
 */
package com.welriria.uicommon.animations.parallax

import android.view.View
import androidx.annotation.IdRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ParallaxPagerTransformer(viewPager: ViewPager) :
    ViewPager.PageTransformer, ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private val movementMap = mutableMapOf<Int, ParallaxMovement>()
    private var viewPagerHorizontalPosition = 0.0f
    var viewPagerSize = 0

    init {
        viewPagerSize = viewPager.adapter?.count ?: 0
        viewPager.addOnPageChangeListener(this)
        viewPager.addOnAdapterChangeListener(this)
    }

    override fun onAdapterChanged(
        viewPager: ViewPager,
        oldAdapter: PagerAdapter?,
        newAdapter: PagerAdapter?
    ) {
        viewPagerSize = newAdapter?.count ?: 0
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This is the page index plus the fraction scrolled, for example 1.25 when a quarter of
        // the way from page 1 to page 2.
        viewPagerHorizontalPosition = position + positionOffset
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun transformPage(page: View, position: Float) {
        for (element in movementMap) {
            val viewRef: Int = element.key
            val movement: ParallaxMovement = element.value
            val view = page.findViewById<View>(viewRef)
            val speedFactor = movement.speedFactor
            // Only pages partly on screen (-1 < position < 1) with factors from 0 to 1 are moved;
            // any other view keeps its last translation.
            val validPageScrolled: Boolean = position > -1 && position < 1
            val validFactor = speedFactor in 0f..1f
            val validViewPagerSize = viewPagerSize > 0
            if (view != null && validPageScrolled && validFactor && validViewPagerSize) {
                if (movement is ParallaxMovement.Continuous) {
                    continuousTransformation(view, speedFactor, position)
                } else if (movement is ParallaxMovement.Parallax) {
                    parallaxTransformation(view, speedFactor, position)
                }
            }
        }
    }

    fun addMovement(@IdRes resourceId: Int, movement: ParallaxMovement) {
        movementMap[resourceId] = movement
    }

    private fun continuousTransformation(view: View, speedFactor: Float, position: Float) {
        view.translationX = -(position * view.width)
        // The first assignment cancels the page's offset. This one then shifts the view by the
        // width divided by (page count - 1), once per page scrolled, scaled by speedFactor. For
        // example, width 1000, 5 pages, position 2.0 and factor 0.5 give a further -250.
        view.translationX =
            view.translationX - (speedFactor * (viewPagerHorizontalPosition * (view.width.toFloat() / (viewPagerSize - 1).coerceAtLeast(1))))
    }

    private fun parallaxTransformation(view: View, speedFactor: Float, position: Float) {
        // Factor 1 leaves the view moving with its page, while factor 0 cancels the page's offset.
        // For example, position 0.5, width 800 and factor 0.25 give -300.
        view.translationX = -(position * view.width * (1 - speedFactor))
    }
}
