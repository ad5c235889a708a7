package com.welriria.uicommon.mds.components.pageindicator.shapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.welriria.uicommon.mds.components.pageindicator.MDSPageIndicator

/**
 * Rounded lines [LINE_WIDTH_FACTOR] times as long as the indicator size is high.
 */
class LineShape : Shape() {

    private val rect = RectF()

    override fun inactiveWidth(indicator: MDSPageIndicator): Float = indicator.inactiveIndicatorSize * LINE_WIDTH_FACTOR

    override fun activeWidth(indicator: MDSPageIndicator): Float = indicator.activeIndicatorSize * LINE_WIDTH_FACTOR

    override fun drawIndicator(canvas: Canvas, left: Float, centerY: Float, width: Float, height: Float, paint: Paint) {
        rect.set(left, centerY - height / 2, left + width, centerY + height / 2)
        canvas.drawRoundRect(rect, height / 2, height / 2, paint)
    }

    private companion object {
        const val LINE_WIDTH_FACTOR = 3
    }
}
