/*
 * Builds a 24 by 24 dp vector image of an empty rounded-square checkbox on first read and caches
 * it in a private file variable, so later reads return the same ImageVector.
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

val Checkbox: ImageVector
    get() {
        if (_checkbox != null) {
            return _checkbox!!
        }
        _checkbox = ImageVector.Builder(
            name = "Checkbox",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Two subpaths share the NonZero fill rule: the outer one runs clockwise on screen and
            // the inner one counterclockwise, so their windings cancel inside and leave a hollow
            // frame 2 units thick.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer square spans 2 to 22 with corners of radius 4; the control offset 2.21
                // is about 0.55 times 4, the usual cubic approximation of a quarter circle.
                moveTo(18f, 22f)
                horizontalLineTo(6f)
                curveTo(3.79f, 22f, 2f, 20.21f, 2f, 18f)
                verticalLineTo(6f)
                curveTo(2f, 3.79f, 3.79f, 2f, 6f, 2f)
                horizontalLineTo(18f)
                curveTo(20.21f, 2f, 22f, 3.79f, 22f, 6f)
                verticalLineTo(18f)
                curveTo(22f, 20.21f, 20.21f, 22f, 18f, 22f)
                close()
                // The inner square spans 4 to 20 with corners of radius 2, using a control offset
                // of 1.1.
                moveTo(6f, 4f)
                curveTo(4.9f, 4f, 4f, 4.9f, 4f, 6f)
                verticalLineTo(18f)
                curveTo(4f, 19.1f, 4.9f, 20f, 6f, 20f)
                horizontalLineTo(18f)
                curveTo(19.1f, 20f, 20f, 19.1f, 20f, 18f)
                verticalLineTo(6f)
                curveTo(20f, 4.9f, 19.1f, 4f, 18f, 4f)
                horizontalLineTo(6f)
                close()
            }
        }.build()
        return _checkbox!!
    }

private var _checkbox: ImageVector? = null
