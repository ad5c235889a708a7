/*
 * Gates a ViewPager's touch handling on a flag that callers set through enableSwipe.
 */
package com.welriria.uicommon.internal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be turned off, e.g. while a page is zoomed; pages can still be
 * changed from code.
 */
class NonSwipeableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var isSwipeEnabled = true
        private set

    fun enableSwipe(enable: Boolean) {
        isSwipeEnabled = enable
    }

    /**
     * When swiping is disabled, the expression short-circuits so super is never called, and
     * returning false lets the pages' own views keep the touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isSwipeEnabled && super.onInterceptTouchEvent(ev)

    /**
     * Returning false here as well means the pager never starts a drag from its own touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isSwipeEnabled && super.onTouchEvent(ev)
}
