/*
 * Draws one filled circle, centred in the padded area, in a colour that can be changed at run
 * time.
 */
package com.welriria.uicommon.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.welriria.uicommon.R

/**
 * A filled circle, as large as fits in the view (used as a badge dot).
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.m_color__badge)
    }

    var circleColor: Int
        @ColorInt get() = paint.color
        set(@ColorInt value) {
            paint.color = value
            // invalidate makes the next draw use the new colour.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // These local sizes exclude padding. For example, a 40×30 view with padding 5 on every
        // side gives a 30×20 area, radius 10 and centre (20, 15).
        val width = (width - paddingLeft - paddingRight).toFloat()
        val height = (height - paddingTop - paddingBottom).toFloat()
        val radius = minOf(width, height) / 2
        canvas.drawCircle(paddingLeft + width / 2, paddingTop + height / 2, radius, paint)
    }
}
