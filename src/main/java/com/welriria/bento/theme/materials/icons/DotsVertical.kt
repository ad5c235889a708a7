/*
 * Defines a vertical three-dot icon as a Compose ImageVector that is built once and then reused.
 * On first read, the public getter draws three filled black circles in a column on a 24 by 24
 * viewport and stores the result in the private field. Every later read returns that stored
 * instance.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read; after that it holds the vector that every read returns.
 */
private var _dotsVertical: ImageVector? = null
public val DotsVertical: ImageVector
    get() {
        if (_dotsVertical != null) {
            return _dotsVertical!!
        }
        // The 24dp default size equals the 24-unit viewport, so one unit draws as one dp at the
        // default size.
        _dotsVertical = ImageVector.Builder(
            name = "DotsVertical",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Middle dot: a circle of radius 2 at (12, 12), drawn as four cubic arcs. Control
            // points sit 1.105 from each end, about 0.55 times the radius, and approximate quarter
            // circles.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 14f)
                curveTo(13.105f, 14f, 14f, 13.105f, 14f, 12f)
                curveTo(14f, 10.895f, 13.105f, 10f, 12f, 10f)
                curveTo(10.895f, 10f, 10f, 10.895f, 10f, 12f)
                curveTo(10f, 13.105f, 10.895f, 14f, 12f, 14f)
                close()
            }
            // Lower dot at (12, 19), spanning y 17 to 21, with a gap of 3 units above it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 21f)
                curveTo(13.105f, 21f, 14f, 20.105f, 14f, 19f)
                curveTo(14f, 17.895f, 13.105f, 17f, 12f, 17f)
                curveTo(10.895f, 17f, 10f, 17.895f, 10f, 19f)
                curveTo(10f, 20.105f, 10.895f, 21f, 12f, 21f)
                close()
            }
            // Upper dot at (12, 5), spanning y 3 to 7; the matching gaps and 3-unit margins centre
            // the column. The dots share one colour and do not overlap, so the path order has no
            // effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 7f)
                curveTo(13.105f, 7f, 14f, 6.105f, 14f, 5f)
                curveTo(14f, 3.895f, 13.105f, 3f, 12f, 3f)
                curveTo(10.895f, 3f, 10f, 3.895f, 10f, 5f)
                curveTo(10f, 6.105f, 10.895f, 7f, 12f, 7f)
                close()
            }
        }.build()
        return _dotsVertical!!
    }
