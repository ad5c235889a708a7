/*
 * Builds a 24 by 24 dp vector icon from two opaque black filled paths and caches it in a private
 * field so it is built only once. The first path is a rounded-rectangle frame. The second is a
 * V-shaped band whose apex sits at (12, 14) and whose arms end over the frame's upper corners.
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
 * Same lazy pattern as Magazine: the first read builds the vector and stores it in _mail, and
 * later reads return that instance without rebuilding.
 */
val Mail: ImageVector
    get() {
        if (_mail != null) {
            return _mail!!
        }
        _mail = ImageVector.Builder(
            name = "Mail",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // No group is used here, so the two paths are added straight to the builder and drawn
            // in order.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour: a rectangle from x 2 to 22 and y 4 to 20, with rounded corners 3
                // units across (for example, the top left corner ends at x 5 = 2 + 3).
                moveTo(19f, 20f)
                horizontalLineTo(5f)
                curveTo(3.35f, 20f, 2f, 18.65f, 2f, 17f)
                verticalLineTo(7f)
                curveTo(2f, 5.35f, 3.35f, 4f, 5f, 4f)
                horizontalLineTo(19f)
                curveTo(20.65f, 4f, 22f, 5.35f, 22f, 7f)
                verticalLineTo(17f)
                curveTo(22f, 18.65f, 20.65f, 20f, 19f, 20f)
                close()
                // Inner rectangle from x 4 to 20 and y 6 to 18 with 1-unit corners, traced in the
                // opposite direction to the outer one, so NonZero cuts it out and leaves a frame 2
                // units thick.
                moveTo(5f, 6f)
                curveTo(4.45f, 6f, 4f, 6.45f, 4f, 7f)
                verticalLineTo(17f)
                curveTo(4f, 17.55f, 4.45f, 18f, 5f, 18f)
                horizontalLineTo(19f)
                curveTo(19.55f, 18f, 20f, 17.55f, 20f, 17f)
                verticalLineTo(7f)
                curveTo(20f, 6.45f, 19.55f, 6f, 19f, 6f)
                horizontalLineTo(5f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The band's outer edge meets at (12, 14) and its inner edge at (12, 11.67), about
                // 2.3 units apart at the middle; the arms run to rounded ends near (3, 6) and (21,
                // 6), inside the frame's band.
                moveTo(12f, 14f)
                curveTo(11.76f, 14f, 11.53f, 13.92f, 11.34f, 13.75f)
                lineTo(3.34f, 6.75f)
                curveTo(2.92f, 6.39f, 2.88f, 5.75f, 3.25f, 5.34f)
                curveTo(3.61f, 4.92f, 4.25f, 4.88f, 4.66f, 5.25f)
                lineTo(12f, 11.67f)
                lineTo(19.34f, 5.25f)
                curveTo(19.75f, 4.89f, 20.38f, 4.93f, 20.75f, 5.34f)
                curveTo(21.11f, 5.76f, 21.07f, 6.39f, 20.66f, 6.75f)
                lineTo(12.66f, 13.75f)
                curveTo(12.47f, 13.92f, 12.24f, 14f, 12f, 14f)
                close()
            }
        }.build()

        // The field is non-null here because it was assigned just above.
        return _mail!!
    }

/**
 * Backing cache for Mail; it stays null until the getter's first read and nothing in this file
 * resets it.
 */
private var _mail: ImageVector? = null
