/*
 * Draws a vertical LinearLayout as a ticket: each child gets a section rectangle, stacked by
 * measured height, and the sections are joined into one outline with half-circle notches cut into
 * both sides at each boundary between children. onSizeChanged rebuilds the outline, its inverse
 * and the divider lines. dispatchDraw paints with them after the children: background beneath,
 * dividers on top, everything outside the outline erased, and a shadow added behind.
 */
package com.alsavex.myportal.modules.vouchers.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.children

open class TicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Radius of each notch arc, so each arc's bounding square is 60 units wide and centred on a
     * section corner.
     */
    private val circleRadius = 30.0f
    private val shadowRadius = 10.0f
    private val dividerShadowRadius = 5.0f
    private val dividerShadowColor = Color.parseColor("#f0f0f0")
    /**
     * Inset kept from the view's outer edges for the shadow blur: 10 / 2 + 10 = 15.
     */
    private val shadowRadiusPadding = shadowRadius / 2 + shadowRadius
    /**
     * DST_OVER paints only beneath pixels already drawn, so the white fill and its shadow end up
     * behind the ticket and its children, not over them.
     */
    private val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        setShadowLayer(shadowRadius, 0f, 1f, Color.LTGRAY)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }
    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerShadowColor
        style = Paint.Style.FILL
        strokeWidth = 1f
        setShadowLayer(dividerShadowRadius, 0f, 1f, dividerShadowColor)
    }
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.CYAN
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }
    /**
     * CLEAR wipes every pixel the shape covers, children's drawing included.
     */
    private val eraserPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val dividerLines: MutableList<LineF> = mutableListOf()
    private val ticketPath = Path()
    /**
     * A fresh copy replaces this on each size change.
     */
    private var invertedTicketPath = Path()

    init {
        // The software layer gives the view its own offscreen buffer, so the CLEAR and DST_OVER
        // modes act on this view's pixels only.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        orientation = VERTICAL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        var total = 0f
        // total carries the previous section's bottom, so each section starts where the last
        // ended. Example: width 300 and two children of height 100 and 80 give [15, 15, 285, 100]
        // and [15, 100, 285, 165]. Only the outermost top and bottom edges are inset.
        val rectList = children.mapIndexed { idx, child ->
            RectF().apply {
                left = 0f + shadowRadiusPadding
                right = w - shadowRadiusPadding

                // A lone child is inset at both its top and its bottom.
                if (childCount == 1) {
                    top = total + shadowRadiusPadding
                    bottom = total + child.measuredHeight - shadowRadiusPadding
                } else if (idx == 0) {
                    top = total + shadowRadiusPadding
                    bottom = total + child.measuredHeight
                } else if (idx == childCount - 1) {
                    top = total
                    bottom = total + child.measuredHeight - shadowRadiusPadding
                } else {
                    top = total
                    bottom = total + child.measuredHeight
                }
                total = bottom
            }
        }.toList()

        dividerLines.clear()
        // One divider sits at the top of each section after the first, so the example above gets a
        // single line at y = 100.
        rectList.forEachIndexed { idx, rect ->
            if (idx > 0) {
                dividerLines.add(LineF(rect.left, rect.top, rect.right, rect.top))
            }
        }

        ticketPath.apply {
            reset()
            if (rectList.size > 0) {
                moveTo(rectList.first().left, rectList.first().top)
                lineTo(rectList.first().right, rectList.first().top)

                // Walks down the right edge. The first section gets a bottom-right arc, the last a
                // top-right arc and middle sections both. At each boundary, the two arcs from the
                // adjacent sections share a centre and together form one inward half circle.
                rectList.forEachIndexed { idx, rect ->
                    if (childCount <= 1) return@forEachIndexed

                    when (idx) {
                        0 -> invertedBottomRightCornerTo(this, rect)
                        childCount - 1 -> invertedTopRightCornerTo(this, rect)
                        else -> {
                            invertedTopRightCornerTo(this, rect)
                            invertedBottomRightCornerTo(this, rect)
                        }
                    }
                }

                lineTo(rectList.last().right, rectList.last().bottom)
                lineTo(rectList.last().left, rectList.last().bottom)

                // Walks back up the left edge in reverse, so idx 0 is the last section, which gets
                // only a top-left arc. The first section (idx childCount - 1) gets only a
                // bottom-left arc.
                rectList.reversed().forEachIndexed { idx, rect ->
                    if (childCount <= 1) return@forEachIndexed

                    when (idx) {
                        0 -> invertedTopLefCornerTo(this, rect)
                        childCount - 1 -> invertedBottomLeftCornerTo(this, rect)
                        else -> {
                            invertedBottomLeftCornerTo(this, rect)
                            invertedTopLefCornerTo(this, rect)
                        }
                    }
                }
            }

            // Joins the final left-edge point back to the first section's top-left corner.
            close()
            // Covers everything outside the ticket shape so it can be erased
            invertedTicketPath = Path(this).apply {
                fillType = Path.FillType.INVERSE_EVEN_ODD
            }
        }
    }

    /**
     * Children are drawn first, which is why both DST_OVER paints land behind them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(ticketPath, backgroundPaint)
        dividerLines.forEach {
            canvas.drawLine(it.startX, it.startY, it.stopX, it.stopY, dividerPaint)
        }
        // Removes background, dividers and children wherever they spill outside the outline.
        canvas.drawPath(invertedTicketPath, eraserPaint)
        canvas.drawPath(ticketPath, shadowPaint)
    }

    /**
     * Angles run clockwise from +x. Sweeping -90 from 180 goes from (right - 30, top) to (right,
     * top + 30), so the path leaves the notch moving down the right edge.
     */
    private fun invertedTopRightCornerTo(path: Path, rect: RectF) {
        path.arcTo(
            RectF(
                rect.right - circleRadius,
                rect.top - circleRadius,
                rect.right + circleRadius,
                rect.top + circleRadius
            ),
            180.0f,
            -90.0f,
            false
        )
    }

    /**
     * Goes from (right, bottom - 30) at 270 to (right - 30, bottom) at 180. This is the upper half
     * of the notch.
     */
    private fun invertedBottomRightCornerTo(path: Path, rect: RectF) {
        path.arcTo(
            RectF(
                rect.right - circleRadius,
                rect.bottom - circleRadius,
                rect.right + circleRadius,
                rect.bottom + circleRadius
            ),
            270.0f,
            -90.0f,
            false
        )
    }

    /**
     * Goes from (left + 30, bottom) at 0 to (left, bottom - 30) at 270. It continues upward along
     * the left edge.
     */
    private fun invertedBottomLeftCornerTo(path: Path, rect: RectF) {
        path.arcTo(
            RectF(
                rect.left - circleRadius,
                rect.bottom - circleRadius,
                rect.left + circleRadius,
                rect.bottom + circleRadius
            ),
            0.0f,
            -90.0f,
            false
        )
    }

    /**
     * Goes from (left, top + 30) at 90 to (left + 30, top) at 0, completing the left notch.
     */
    private fun invertedTopLefCornerTo(path: Path, rect: RectF) {
        path.arcTo(
            RectF(
                rect.left - circleRadius,
                rect.top - circleRadius,
                rect.left + circleRadius,
                rect.top + circleRadius
            ),
            90.0f,
            -90.0f,
            false
        )
    }

    /**
     * Holds the end points of one divider, passed straight to drawLine.
     */
    data class LineF(
        val startX: Float,
        val startY: Float,
        val stopX: Float,
        val stopY: Float
    )
}
