package com.welriria.uicommon.mds.components.pageindicator.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.welriria.uicommon.mds.components.pageindicator.MDSPageIndicator

/**
 * Draws and measures the indicators of an [MDSPageIndicator]: one inactive indicator per page in a
 * row, and the active one moving along it while the pager scrolls.
 */
abstract class Shape {

    /** Width of one inactive indicator. */
    protected abstract fun inactiveWidth(indicator: MDSPageIndicator): Float

    /** Width of the active indicator. */
    protected abstract fun activeWidth(indicator: MDSPageIndicator): Float

    protected abstract fun drawIndicator(
        canvas: Canvas, left: Float, centerY: Float, width: Float, height: Float, paint: Paint
    )

    /** Distance between the starts of two neighbouring indicators. */
    private fun step(indicator: MDSPageIndicator): Float =
        maxOf(inactiveWidth(indicator), activeWidth(indicator)) + indicator.indicatorSeparationSize

    private fun contentWidth(indicator: MDSPageIndicator): Float {
        val pages = indicator.viewPagerTotalPages
        return if (pages <= 0) 0f else step(indicator) * pages - indicator.indicatorSeparationSize
    }

    private fun contentHeight(indicator: MDSPageIndicator): Float =
        maxOf(indicator.activeIndicatorSize, indicator.inactiveIndicatorSize)

    fun onDraw(indicator: MDSPageIndicator, canvas: Canvas) {
        val pages = indicator.viewPagerTotalPages
        if (pages <= 0) return
        val step = step(indicator)
        val availableWidth = indicator.width - indicator.paddingLeft - indicator.paddingRight
        val startX = indicator.paddingLeft +
            if (indicator.centerHorizontal) (availableWidth - contentWidth(indicator)) / 2 else 0f
        val centerY = indicator.paddingTop + contentHeight(indicator) / 2 + MDSPageIndicator.EXTRA_PADDING

        for (page in 0 until pages) {
            val slot = startX + page * step
            val width = inactiveWidth(indicator)
            draw(
                canvas, slot + (step - indicator.indicatorSeparationSize - width) / 2, centerY, width,
                indicator.inactiveIndicatorSize, indicator.inactiveIndicatorDrawing,
                indicator.paintInactiveFill, indicator.paintInactiveStroke
            )
        }

        // The active indicator slides from the scrolled page towards the next one.
        val activePosition = indicator.viewPagerScrollPage + indicator.viewPagerScrollOffset
        val width = activeWidth(indicator)
        val slot = startX + activePosition * step
        draw(
            canvas, slot + (step - indicator.indicatorSeparationSize - width) / 2, centerY, width,
            indicator.activeIndicatorSize, indicator.activeIndicatorDrawing,
            indicator.paintActiveFill, indicator.paintActiveStroke
        )
    }

    private fun draw(
        canvas: Canvas, left: Float, centerY: Float, width: Float, height: Float,
        drawing: MDSPageIndicator.IndicatorDrawing, fill: Paint, stroke: Paint
    ) {
        if (drawing == MDSPageIndicator.IndicatorDrawing.FILL) {
            drawIndicator(canvas, left, centerY, width, height, fill)
        }
        // The stroke is drawn inside the indicator's bounds.
        val inset = stroke.strokeWidth / 2
        drawIndicator(canvas, left + inset, centerY, width - 2 * inset, height - 2 * inset, stroke)
    }

    fun calcMeasuredWidth(indicator: MDSPageIndicator, widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        val desired = (contentWidth(indicator) + indicator.paddingLeft + indicator.paddingRight).toInt() +
            2 * MDSPageIndicator.EXTRA_PADDING
        return View.resolveSize(desired, widthMeasureSpec)
    }

    fun calcMeasuredHeight(indicator: MDSPageIndicator, widthMeasureSpec: Int, heightMeasureSpec: Int): Int {
        val desired = (contentHeight(indicator) + indicator.paddingTop + indicator.paddingBottom).toInt() +
            2 * MDSPageIndicator.EXTRA_PADDING
        return View.resolveSize(desired, heightMeasureSpec)
    }
}
