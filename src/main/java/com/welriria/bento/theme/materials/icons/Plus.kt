/*
 * Builds a 24 by 24 plus sign from two round-ended opaque black bars, caching it in a private
 * field so the builder runs only on the first read. Each bar is its own path. Where they cross in
 * the middle, the fill is simply painted twice in the same colour, and no winding between the two
 * can cancel into a hole.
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
 * Null before the first read of Plus, then holds the built image.
 */
private var _plus: ImageVector? = null

val Plus: ImageVector
    get() {
        if (_plus != null) {
            return _plus!!
        }
        _plus = ImageVector.Builder(
            name = "Plus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Horizontal bar from x 2 to 22 and y 11 to 13. Its ends are rounded with radius 1
            // about (3, 12) and (21, 12).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.0f, 13.0f)
                horizontalLineTo(3.0f)
                curveTo(2.45f, 13.0f, 2.0f, 12.55f, 2.0f, 12.0f)
                curveTo(2.0f, 11.45f, 2.45f, 11.0f, 3.0f, 11.0f)
                horizontalLineTo(21.0f)
                curveTo(21.55f, 11.0f, 22.0f, 11.45f, 22.0f, 12.0f)
                curveTo(22.0f, 12.55f, 21.55f, 13.0f, 21.0f, 13.0f)
                close()
            }
            // Vertical bar, the same shape turned a quarter turn: x 11 to 13, y 2 to 22, with end
            // centres (12, 3) and (12, 21).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.0f, 22.0f)
                curveTo(11.45f, 22.0f, 11.0f, 21.55f, 11.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.45f, 11.45f, 2.0f, 12.0f, 2.0f)
                curveTo(12.55f, 2.0f, 13.0f, 2.45f, 13.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(13.0f, 21.55f, 12.55f, 22.0f, 12.0f, 22.0f)
                close()
            }
        }.build()

        return _plus!!
    }
