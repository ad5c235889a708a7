/*
 * Paints a timeline row on a Compose canvas in two passes that reuse the drawing extensions
 * defined on BookingTimelineActivity, brought into scope with with(activity). Whether the row is
 * first or last decides which connecting lines exist in both passes. The enabled flag, the enabled
 * state of the last row and the fill percentage decide how far down the coloured pass is allowed
 * to reach.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp

import com.alsavex.myportal.modules.bookings.domain.entities.BookingTimelineItem

import kotlin.math.min

/**
 * Draws one timeline row: a grey track first, then the same shapes in the enabled colour clipped
 * to the filled height.
 */
private class BookingTimelineItemCanvasDraw(
    private val firstItem: Boolean,
    private val activity: BookingTimelineActivity,
    private val disabledColor: Color,
    private val canvasWidth: Dp,
    private val lineWidth: Dp,
    private val lineTopOffset: Dp,
    private val circleRadius: Dp,
    private val lastItem: Boolean,
    private val enabled: Boolean,
    private val lastItemEnabled: Boolean,
    private val fillPercentage: Float,
    private val enabledColor: Color,
    private val item: BookingTimelineItem,
) : (DrawScope) -> Unit {
    /**
     * The grey shapes are painted before the coloured ones, and later draws cover earlier ones, so
     * the colour only appears over the grey track and never beneath it.
     */
    override fun invoke(canvas: DrawScope) {
        // The first row has no line above its circle, and the last row none below.
        if (firstItem.not()) {
            with(activity) {
                canvas.drawTimelineTopLine(
                    lineColor = disabledColor,
                    canvasWidth = canvasWidth,
                    lineWidth = lineWidth,
                    lineTopOffset = lineTopOffset
                )
            }
        }
        with(activity) {
            // The grey circle is always drawn with a hole, whatever the item state.
            canvas.drawTimelineCircle(
                lineWidth = lineWidth,
                lineTopOffset = lineTopOffset,
                color = disabledColor,
                radius = circleRadius,
                hole = true
            )
        }
        if (lastItem.not()) {
            with(activity) {
                canvas.drawTimelineBottomLine(
                    lineColor = disabledColor,
                    canvasWidth = canvasWidth,
                    lineWidth = lineWidth,
                    lineTopOffset = lineTopOffset,
                    circleRadius = circleRadius
                )
            }
        }

        // Disabled rows show only the grey track.
        if (enabled.not()) return

        // Rows between enabled rows fill over their whole height as the percentage grows.
        val height = if (lastItem.not() && lastItemEnabled.not()) {
            // Fill height example: a 120 px row at fillPercentage 0.5 clips at 60 px in this
            // branch, but with radius 8 px and top offset 10 px the other branch clips at min(26,
            // 60) = 26 px, so the line below the circle stays grey.
            canvas.size.height * fillPercentage
        } else {
            // If the row is last, or the last row is enabled, the fill stops at the bottom of the
            // circle.
            min(
                with(canvas) { circleRadius.toPx() * 2 + lineTopOffset.toPx() },
                canvas.size.height * fillPercentage
            )
        }

        // Intersect keeps only the part above the fill height, so the coloured overlay covers the
        // grey track only up to there.
        canvas.clipRect(
            left = 0f,
            top = 0f,
            right = canvas.size.width,
            bottom = height,
            clipOp = ClipOp.Intersect
        ) {
            // The coloured pass repeats the same first and last checks, so it never adds a line
            // that the grey pass left out.
            if (firstItem.not()) {
                with(activity) {
                    canvas.drawTimelineTopLine(
                        lineColor = enabledColor,
                        canvasWidth = canvasWidth,
                        lineWidth = lineWidth,
                        lineTopOffset = lineTopOffset
                    )
                }
            }
            with(activity) {
                // Only an ACTIVE item passes hole = false, and every other state keeps the hole in
                // the coloured pass too.
                canvas.drawTimelineCircle(
                    lineWidth = lineWidth,
                    lineTopOffset = lineTopOffset,
                    color = enabledColor,
                    radius = circleRadius,
                    hole = item.state != BookingTimelineItem.State.ACTIVE
                )
            }
            if (lastItem.not()) {
                with(activity) {
                    canvas.drawTimelineBottomLine(
                        lineColor = enabledColor,
                        canvasWidth = canvasWidth,
                        lineWidth = lineWidth,
                        lineTopOffset = lineTopOffset,
                        circleRadius = circleRadius
                    )
                }
            }
        }
    }
}
