/*
 * Defines a horizontal three-dot icon as a Compose ImageVector that is built once and then reused.
 * On first read, the public getter draws three filled black circles in a row on a 24 by 24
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
private var _dotsHorizotal: ImageVector? = null
public val DotsHorizotal: ImageVector
    get() {
        if (_dotsHorizotal != null) {
            return _dotsHorizotal!!
        }
        // The 24dp default size equals the 24-unit viewport, so one unit draws as one dp at the
        // default size.
        _dotsHorizotal = ImageVector.Builder(
            name = "DotsHorizotal",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Centre dot: a circle of radius 2 at (12, 12), drawn as four cubic arcs. Control
            // points sit 1.1 from each end, which is 0.55 times the radius, and approximate
            // quarter circles.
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
                curveTo(10.9f, 14f, 10f, 13.1f, 10f, 12f)
                curveTo(10f, 10.9f, 10.9f, 10f, 12f, 10f)
                curveTo(13.1f, 10f, 14f, 10.9f, 14f, 12f)
                curveTo(14f, 13.1f, 13.1f, 14f, 12f, 14f)
                close()
            }
            // Left dot at (5, 12), spanning x 3 to 7; the 3-unit gap to the centre dot matches the
            // gap on the right.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5f, 14f)
                curveTo(3.9f, 14f, 3f, 13.1f, 3f, 12f)
                curveTo(3f, 10.9f, 3.9f, 10f, 5f, 10f)
                curveTo(6.1f, 10f, 7f, 10.9f, 7f, 12f)
                curveTo(7f, 13.1f, 6.1f, 14f, 5f, 14f)
                close()
            }
            // Right dot at (19, 12), spanning x 17 to 21, so the row is centred with 3 units of
            // margin on each side. The three paths share one colour and do not overlap, so their
            // order has no effect on the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19f, 14f)
                curveTo(17.9f, 14f, 17f, 13.1f, 17f, 12f)
                curveTo(17f, 10.9f, 17.9f, 10f, 19f, 10f)
                curveTo(20.1f, 10f, 21f, 10.9f, 21f, 12f)
                curveTo(21f, 13.1f, 20.1f, 14f, 19f, 14f)
                close()
            }
        }.build()
        return _dotsHorizotal!!
    }
