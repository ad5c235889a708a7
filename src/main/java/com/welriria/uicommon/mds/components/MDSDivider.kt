/*
 * A View whose paint is a stroke with a DashPathEffect built from dashWidth and dashGap. It draws
 * one line along the top edge. Changing either property rebuilds the effect and invalidates the
 * view. The stroke width follows the measured height.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welriria.uicommon.R
import kotlin.properties.Delegates

/**
 * Draws a horizontal, optionally dashed, divider line.
 */
@Suppress("unused")
class MDSDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_DASH_GAP = 0
        const val DEFAULT_DASH_WIDTH = 0
        const val DEFAULT_COLOR = Color.BLACK
    }

    /**
     * Observable delegates call updatePaint on every assignment, but not for the initial value, so
     * paint can be declared after them.
     */
    var dashWidth by Delegates.observable(DEFAULT_DASH_WIDTH) { _, _, _ -> updatePaint() }
    var dashGap by Delegates.observable(DEFAULT_DASH_GAP) { _, _, _ -> updatePaint() }
    /**
     * Built from the initial dash values; the assignments in init then replace the effect with the
     * attribute values.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DEFAULT_COLOR
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(dashWidth.toFloat(), dashGap.toFloat()), 0.0f)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MDSDivider)
        val color = typedArray.getColor(R.styleable.MDSDivider_color, DEFAULT_COLOR)
        val dashGap = typedArray.getDimensionPixelSize(R.styleable.MDSDivider_dashGap, DEFAULT_DASH_GAP)
        val dashWidth = typedArray.getDimensionPixelSize(R.styleable.MDSDivider_dashWidth, DEFAULT_DASH_WIDTH)
        typedArray.recycle()
        paint.color = color
        this.dashGap = dashGap
        this.dashWidth = dashWidth
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The line is drawn at y 0 and a stroke is centered on its path, so twice the height makes
        // the half inside the view fill it; e.g. height 2 px gives a 4 px stroke.
        paint.strokeWidth = (measuredHeight * 2).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(0f, 0f, measuredWidth.toFloat(), 0f, paint)
    }

    internal fun updatePaint() {
        paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth.toFloat(), dashGap.toFloat()), 0.0f)
        invalidate()
    }
}
