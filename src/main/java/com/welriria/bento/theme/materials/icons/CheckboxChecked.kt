/*
 * Builds a 24 by 24 dp vector image of a checked checkbox: a hollow rounded frame with a check
 * mark filled inside it. The getter builds the image only while the private cache variable is null
 * and otherwise returns the cached instance. Two paths are drawn in order, the frame first and the
 * check second, both filled with opaque black, and with stroke set to null the stroke width, cap,
 * join and miter values do not change what is painted.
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

val CheckboxChecked: ImageVector
    get() {
        if (_checkboxChecked != null) {
            return _checkboxChecked!!
        }
        _checkboxChecked = ImageVector.Builder(
            name = "CheckboxChecked",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The frame's outer square spans 2 to 22 with corner radius 3.84, and its inner square
            // spans 4 to 20 with radius 1.84. The inner subpath runs in the opposite direction, so
            // under NonZero fill it cuts a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.16f, 22f)
                horizontalLineTo(5.84f)
                curveTo(3.72f, 22f, 2f, 20.28f, 2f, 18.16f)
                verticalLineTo(5.84f)
                curveTo(2f, 3.72f, 3.72f, 2f, 5.84f, 2f)
                horizontalLineTo(18.16f)
                curveTo(20.28f, 2f, 22f, 3.72f, 22f, 5.84f)
                verticalLineTo(18.16f)
                curveTo(22f, 20.28f, 20.28f, 22f, 18.16f, 22f)
                close()
                moveTo(5.84f, 4f)
                curveTo(4.82f, 4f, 4f, 4.83f, 4f, 5.84f)
                verticalLineTo(18.16f)
                curveTo(4f, 19.18f, 4.83f, 20f, 5.84f, 20f)
                horizontalLineTo(18.16f)
                curveTo(19.18f, 20f, 20f, 19.17f, 20f, 18.16f)
                verticalLineTo(5.84f)
                curveTo(20f, 4.82f, 19.17f, 4f, 18.16f, 4f)
                horizontalLineTo(5.84f)
                close()
            }
            // The check is a separate path, so its NonZero winding is computed on its own and it
            // fills solidly inside the frame's hole instead of cancelling against the frame.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11f, 17f)
                curveTo(10.69f, 17f, 10.39f, 16.85f, 10.2f, 16.6f)
                lineTo(7.2f, 12.6f)
                curveTo(6.87f, 12.16f, 6.96f, 11.53f, 7.4f, 11.2f)
                curveTo(7.84f, 10.87f, 8.47f, 10.96f, 8.8f, 11.4f)
                lineTo(10.92f, 14.23f)
                lineTo(15.15f, 7.47f)
                curveTo(15.44f, 7f, 16.06f, 6.86f, 16.53f, 7.15f)
                curveTo(17f, 7.44f, 17.14f, 8.06f, 16.85f, 8.53f)
                lineTo(11.85f, 16.53f)
                curveTo(11.68f, 16.81f, 11.37f, 16.99f, 11.04f, 17f)
                // This closes with a straight step to (11, 17), where the small check uses a tiny
                // curve. Both end at the start point, so the two shapes differ by only a few
                // hundredths of a unit.
                horizontalLineTo(11f)
                close()
            }
        }.build()
        return _checkboxChecked!!
    }

private var _checkboxChecked: ImageVector? = null
