/*
 * Builds a 24 by 24 vector image on first read: a teardrop outline with its point at the bottom
 * and a ring inside its round head. The getter fills a private cache only while it is null and
 * returns the stored object afterwards. Both paths use opaque black and non-zero filling, and each
 * makes its hole with an inner subpath wound against the outer one.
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
 * Null until the first read of Pin, then holds the one built image.
 */
private var _pin: ImageVector? = null

val Pin: ImageVector
    get() {
        if (_pin != null) {
            return _pin!!
        }
        _pin = ImageVector.Builder(
            name = "Pin",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Outer teardrop spans x 4 to 20 at its widest near y 9.95, tops out at y 2 and
            // narrows to a point at (12, 22). It is traced bottom, left, top, right.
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
                curveTo(11.73f, 22.0f, 11.47f, 21.89f, 11.28f, 21.7f)
                curveTo(10.53f, 20.93f, 4.0f, 14.07f, 4.0f, 9.95f)
                curveTo(4.0f, 5.57f, 7.59f, 2.0f, 12.0f, 2.0f)
                curveTo(16.41f, 2.0f, 20.0f, 5.57f, 20.0f, 9.95f)
                curveTo(20.0f, 14.07f, 13.46f, 20.93f, 12.72f, 21.7f)
                curveTo(12.53f, 21.89f, 12.27f, 22.0f, 12.0f, 22.0f)
                close()
                // The cutout is traced top, left, bottom, right, opposite to the outer shape, so
                // it becomes a hole. This leaves a wall 2 units thick on the sides and top, and
                // the cutout's inner point reaches y 19.54.
                moveTo(12.0f, 4.0f)
                curveTo(8.69f, 4.0f, 6.0f, 6.67f, 6.0f, 9.95f)
                curveTo(6.0f, 12.45f, 9.84f, 17.17f, 12.0f, 19.54f)
                curveTo(14.16f, 17.17f, 18.0f, 12.45f, 18.0f, 9.95f)
                curveTo(18.0f, 6.67f, 15.31f, 4.0f, 12.0f, 4.0f)
                close()
            }
            // Ring centred at (12, 9.5) with outer radius 4 and inner radius 2, wound opposite in
            // the same way, giving a band 2 units wide.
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
                moveTo(12.0f, 13.5f)
                curveTo(9.79f, 13.5f, 8.0f, 11.71f, 8.0f, 9.5f)
                curveTo(8.0f, 7.29f, 9.79f, 5.5f, 12.0f, 5.5f)
                curveTo(14.21f, 5.5f, 16.0f, 7.29f, 16.0f, 9.5f)
                curveTo(16.0f, 11.71f, 14.21f, 13.5f, 12.0f, 13.5f)
                close()
                moveTo(12.0f, 7.5f)
                curveTo(10.9f, 7.5f, 10.0f, 8.4f, 10.0f, 9.5f)
                curveTo(10.0f, 10.6f, 10.9f, 11.5f, 12.0f, 11.5f)
                curveTo(13.1f, 11.5f, 14.0f, 10.6f, 14.0f, 9.5f)
                curveTo(14.0f, 8.4f, 13.1f, 7.5f, 12.0f, 7.5f)
                close()
            }
        }.build()

        return _pin!!
    }
