/*
 * Builds a 24 by 24 dp icon from four filled black paths, one per quadrant, and keeps the result
 * in a file-private field so it is built only once. Each path is a square outline: an outer 8 by 8
 * square with rounded corners, plus an inner 4 by 4 square traced in the opposite direction, which
 * NonZero fill leaves empty. The squares start at 3 and 13 on each axis, which leaves a 2-unit gap
 * between neighbours from 11 to 13.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Apps: ImageVector
    get() {
        // If an earlier read already stored the vector, it is returned here and the paths below
        // are not rebuilt.
        if (_Apps != null) {
            return _Apps!!
        }
        _Apps = Builder(name = "Apps", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This is the top-right square, spanning x 13 to 21 and y 3 to 11.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(20.0f, 11.0f)
                horizontalLineTo(14.0f)
                // Each curveTo rounds a corner with radius 1, with control points 0.55 along from
                // each end approximating a quarter circle. For example, this one goes from (14,
                // 11) to (13, 10) around the corner at (13, 11).
                curveTo(13.45f, 11.0f, 13.0f, 10.55f, 13.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(13.0f, 3.45f, 13.45f, 3.0f, 14.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 3.0f, 21.0f, 3.45f, 21.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(21.0f, 10.55f, 20.55f, 11.0f, 20.0f, 11.0f)
                close()
                // The inner square runs right, up, left and down, turning the opposite way to the
                // outer edge. The NonZero windings cancel there, so a ring 2 units wide is painted
                // (outer edge at x = 13, inner edge at x = 15).
                moveTo(15.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                close()
            }
            // This is the top-left square: the same shape shifted 10 units left, to x 3 to 11.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(10.0f, 11.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 11.0f, 3.0f, 10.55f, 3.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.45f, 3.45f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(10.0f)
                curveTo(10.55f, 3.0f, 11.0f, 3.45f, 11.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(11.0f, 10.55f, 10.55f, 11.0f, 10.0f, 11.0f)
                close()
                moveTo(5.0f, 9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                close()
            }
            // This is the bottom-right square: the top-right one moved 10 units down, to y 13 to
            // 21.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(20.0f, 21.0f)
                horizontalLineTo(14.0f)
                curveTo(13.45f, 21.0f, 13.0f, 20.55f, 13.0f, 20.0f)
                verticalLineTo(14.0f)
                curveTo(13.0f, 13.45f, 13.45f, 13.0f, 14.0f, 13.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 13.0f, 21.0f, 13.45f, 21.0f, 14.0f)
                verticalLineTo(20.0f)
                curveTo(21.0f, 20.55f, 20.55f, 21.0f, 20.0f, 21.0f)
                close()
                moveTo(15.0f, 19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(19.0f)
                close()
            }
            // This is the bottom-left square, moved 10 units left and 10 units down from the
            // first.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(10.0f, 21.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 21.0f, 3.0f, 20.55f, 3.0f, 20.0f)
                verticalLineTo(14.0f)
                curveTo(3.0f, 13.45f, 3.45f, 13.0f, 4.0f, 13.0f)
                horizontalLineTo(10.0f)
                curveTo(10.55f, 13.0f, 11.0f, 13.45f, 11.0f, 14.0f)
                verticalLineTo(20.0f)
                curveTo(11.0f, 20.55f, 10.55f, 21.0f, 10.0f, 21.0f)
                close()
                moveTo(5.0f, 19.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(19.0f)
                close()
            }
        }
        .build()
        return _Apps!!
    }

/**
 * Holds the built icon. It stays null until the getter's first read, and only that getter writes
 * it.
 */
private var _Apps: ImageVector? = null
