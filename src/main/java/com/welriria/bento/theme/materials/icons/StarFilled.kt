/*
 * Builds a filled five-point star icon on the 24 by 24 grid the first time it is read and caches
 * it in a private file-level field. Later reads return that same instance, in the same lazy
 * pattern the other icons in this package use. The whole shape is one closed outline drawn without
 * a group.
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
 * While the field is null the builder runs; after that, each read returns the stored ImageVector.
 */
val StarFilled: ImageVector
    get() {
        if (_starFilled != null) {
            return _starFilled!!
        }
        _starFilled = ImageVector.Builder(
            name = "StarFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A single black path with no stroke. It uses the EvenOdd fill rule: a point is filled
            // when a ray from it crosses the outline an odd number of times.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts on the inner edge of the lower-right point. It reaches that
                // tip at (17.28, 22), then goes to the right point near (21.93, 9.89), the top
                // point at (12, 1.99), the left point and the lower-left tip.
                moveTo(16.22f, 21.65f)
                curveTo(16.54f, 21.88f, 16.91f, 22.0f, 17.28f, 22.0f)
                curveTo(17.65f, 22.0f, 18.03f, 21.88f, 18.35f, 21.64f)
                curveTo(18.97f, 21.17f, 19.22f, 20.4f, 18.97f, 19.66f)
                lineTo(17.18f, 14.45f)
                lineTo(21.19f, 11.86f)
                curveTo(21.85f, 11.43f, 22.15f, 10.64f, 21.93f, 9.89f)
                curveTo(21.7f, 9.13f, 21.01f, 8.62f, 20.21f, 8.62f)
                horizontalLineTo(15.56f)
                lineTo(13.69f, 3.19f)
                curveTo(13.44f, 2.46f, 12.78f, 1.99f, 12.0f, 1.99f)
                curveTo(11.22f, 1.99f, 10.56f, 2.46f, 10.31f, 3.19f)
                lineTo(8.44f, 8.62f)
                horizontalLineTo(3.79f)
                curveTo(2.98f, 8.62f, 2.29f, 9.13f, 2.07f, 9.89f)
                curveTo(1.85f, 10.64f, 2.15f, 11.43f, 2.81f, 11.86f)
                lineTo(6.82f, 14.46f)
                lineTo(5.03f, 19.67f)
                curveTo(4.78f, 20.41f, 5.02f, 21.18f, 5.65f, 21.65f)
                curveTo(6.28f, 22.11f, 7.14f, 22.12f, 7.78f, 21.65f)
                // The notch between the two lower points is at (12, 18.58). The final line returns
                // to the start at (16.22, 21.65) before close.
                lineTo(12.0f, 18.58f)
                lineTo(16.22f, 21.65f)
                close()
            }
        }.build()
        return _starFilled!!
    }

/**
 * Backing cache for StarFilled. It is null until the first read of StarFilled and is only assigned
 * inside its getter.
 */
private var _starFilled: ImageVector? = null
