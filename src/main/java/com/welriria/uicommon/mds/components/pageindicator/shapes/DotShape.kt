package com.welriria.uicommon.mds.components.pageindicator.shapes

import android.graphics.Canvas
import android.graphics.Paint
import com.welriria.uicommon.mds.components.pageindicator.MDSPageIndicator

/**
 * Round indicators whose diameter is the indicator size.
 */
class DotShape : Shape() {

    override fun inactiveWidth(indicator: MDSPageIndicator): Float = indicator.inactiveIndicatorSize

    override fun activeWidth(indicator: MDSPageIndicator): Float = indicator.activeIndicatorSize

    override fun drawIndicator(canvas: Canvas, left: Float, centerY: Float, width: Float, height: Float, paint: Paint) {
        canvas.drawCircle(left + width / 2, centerY, minOf(width, height) / 2, paint)
    }
}
