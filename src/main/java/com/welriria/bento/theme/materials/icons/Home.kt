/*
 * Lazily builds a 24 by 24 house-outline vector icon and keeps it in a private field, so only the
 * first read of Home runs ImageVector.Builder and later reads get the same instance. The icon is a
 * single opaque filled path with no group.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Home: ImageVector
    get() {
        if (_home != null) {
            return _home!!
        }
        _home = ImageVector.Builder(
            name = "Home",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only; because stroke is null, the stroke settings do not show.
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer contour walks the bottom edge leftward from (20, 22), with a notch between
                // x 11 and 13 rising to y 16. It then goes up the left wall, over the roof peak
                // near (12, 2), and down the right wall.
                moveTo(20f, 22f)
                horizontalLineTo(14f)
                curveTo(13.45f, 22f, 13f, 21.55f, 13f, 21f)
                verticalLineTo(16f)
                horizontalLineTo(11f)
                verticalLineTo(21f)
                curveTo(11f, 21.55f, 10.55f, 22f, 10f, 22f)
                horizontalLineTo(4f)
                curveTo(3.45f, 22f, 3f, 21.55f, 3f, 21f)
                verticalLineTo(9f)
                curveTo(3f, 8.69f, 3.15f, 8.39f, 3.4f, 8.2f)
                lineTo(11.4f, 2.2f)
                curveTo(11.76f, 1.93f, 12.24f, 1.93f, 12.6f, 2.2f)
                lineTo(20.6f, 8.2f)
                curveTo(20.85f, 8.39f, 21f, 8.69f, 21f, 9f)
                verticalLineTo(21f)
                curveTo(21f, 21.55f, 20.55f, 22f, 20f, 22f)
                close()
                // Inner contour turns the opposite way to the outer one, so NonZero winding leaves
                // it as a hole. Its bottom edge steps up to y 15 between x 9 and 15, which
                // outlines a door together with the outer notch.
                moveTo(15f, 20f)
                horizontalLineTo(19f)
                verticalLineTo(9.5f)
                lineTo(12f, 4.25f)
                lineTo(5f, 9.5f)
                verticalLineTo(20f)
                horizontalLineTo(9f)
                verticalLineTo(15f)
                curveTo(9f, 14.45f, 9.45f, 14f, 10f, 14f)
                horizontalLineTo(14f)
                curveTo(14.55f, 14f, 15f, 14.45f, 15f, 15f)
                verticalLineTo(20f)
                close()
            }
        }.build()
        return _home!!
    }

private var _home: ImageVector? = null
