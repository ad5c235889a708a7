/*
 * Supplies a minus bar inside a rounded square outline as a 24 by 24 Compose vector icon. The
 * getter builds the vector on its first read, stores it in the private nullable field and returns
 * that stored instance on later reads.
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

public val MinusSquare: ImageVector
    get() {
        // Once built, the stored vector is returned and the builder is skipped.
        if (_minusSquare != null) {
            return _minusSquare!!
        }
        _minusSquare = Builder(
            name = "MinusSquare", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Bar spanning x 7 to 17 and y 11 to 13; the curve control points sit 0.55 in from
                // each end (7 - 0.55 = 6.45), which rounds the ends with radius 1.
                moveTo(17.0f, 13.0f)
                horizontalLineTo(7.0f)
                curveTo(6.45f, 13.0f, 6.0f, 12.55f, 6.0f, 12.0f)
                curveTo(6.0f, 11.45f, 6.45f, 11.0f, 7.0f, 11.0f)
                horizontalLineTo(17.0f)
                curveTo(17.55f, 11.0f, 18.0f, 11.45f, 18.0f, 12.0f)
                curveTo(18.0f, 12.55f, 17.55f, 13.0f, 17.0f, 13.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Outer contour: a square from 2 to 22 with corner radius 4, whose control offset
                // is 2.21 (0.55 × 4, e.g. 6 - 2.21 = 3.79).
                moveTo(18.0f, 22.0f)
                horizontalLineTo(6.0f)
                curveTo(3.79f, 22.0f, 2.0f, 20.21f, 2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 3.79f, 3.79f, 2.0f, 6.0f, 2.0f)
                horizontalLineTo(18.0f)
                curveTo(20.21f, 2.0f, 22.0f, 3.79f, 22.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 20.21f, 20.21f, 22.0f, 18.0f, 22.0f)
                close()
                // This inner contour, from 4 to 20 with radius 2, runs opposite to the outer one,
                // so NonZero winding cancels inside it and leaves a frame 2 units thick; tracing
                // it the same way would fill the square solid.
                moveTo(6.0f, 4.0f)
                curveTo(4.9f, 4.0f, 4.0f, 4.9f, 4.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(4.0f, 19.1f, 4.9f, 20.0f, 6.0f, 20.0f)
                horizontalLineTo(18.0f)
                curveTo(19.1f, 20.0f, 20.0f, 19.1f, 20.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 4.9f, 19.1f, 4.0f, 18.0f, 4.0f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()
        return _minusSquare!!
    }

/**
 * Null until the first read of MinusSquare.
 */
private var _minusSquare: ImageVector? = null
