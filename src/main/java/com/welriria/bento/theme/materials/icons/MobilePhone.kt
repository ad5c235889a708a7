/*
 * Supplies a phone outline as a 24 by 24 Compose vector icon: a rounded body with a hollow screen,
 * a capsule near the top and a dot near the bottom. The getter builds the vector on the first
 * read, stores it in the private nullable field and returns that instance on later reads.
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

public val MobilePhone: ImageVector
    get() {
        if (_mobilePhone != null) {
            return _mobilePhone!!
        }
        // The 24dp default size equals the 24-unit viewport, so one path unit draws as one dp at
        // default size.
        _mobilePhone = Builder(
            name = "MobilePhone", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Body from x 5 to 19 and y 2 to 22 with corner radius 3; its curve control points
                // sit 1.65 (0.55 × 3) in from each corner, e.g. 8 - 1.65 = 6.35.
                moveTo(16.0f, 22.0f)
                horizontalLineTo(8.0f)
                curveTo(6.35f, 22.0f, 5.0f, 20.65f, 5.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(5.0f, 3.35f, 6.35f, 2.0f, 8.0f, 2.0f)
                horizontalLineTo(16.0f)
                curveTo(17.65f, 2.0f, 19.0f, 3.35f, 19.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(19.0f, 20.65f, 17.65f, 22.0f, 16.0f, 22.0f)
                close()
                // Screen contour, x 7 to 17 and y 4 to 20 with radius 1, is traced opposite to the
                // body, so NonZero fill leaves it empty and the body becomes a frame 2 units
                // thick.
                moveTo(8.0f, 4.0f)
                curveTo(7.45f, 4.0f, 7.0f, 4.45f, 7.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(7.0f, 19.55f, 7.45f, 20.0f, 8.0f, 20.0f)
                horizontalLineTo(16.0f)
                curveTo(16.55f, 20.0f, 17.0f, 19.55f, 17.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(17.0f, 4.45f, 16.55f, 4.0f, 16.0f, 4.0f)
                horizontalLineTo(8.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Capsule spanning x 9 to 15 and y 3 to 5, centred on the frame's inner top edge
                // at y 4; because it is its own path, it is filled whether it lies over the frame
                // or over the empty screen.
                moveTo(14.0f, 5.0f)
                horizontalLineTo(10.0f)
                curveTo(9.45f, 5.0f, 9.0f, 4.55f, 9.0f, 4.0f)
                curveTo(9.0f, 3.45f, 9.45f, 3.0f, 10.0f, 3.0f)
                horizontalLineTo(14.0f)
                curveTo(14.55f, 3.0f, 15.0f, 3.45f, 15.0f, 4.0f)
                curveTo(15.0f, 4.55f, 14.55f, 5.0f, 14.0f, 5.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // Dot of radius 1 centred at (12, 17), traced as eleven short curves that start
                // and end at its bottom point.
                moveTo(12.0f, 18.0f)
                curveTo(11.87f, 18.0f, 11.74f, 17.98f, 11.62f, 17.92f)
                curveTo(11.49f, 17.87f, 11.39f, 17.8f, 11.29f, 17.71f)
                curveTo(11.11f, 17.52f, 11.0f, 17.26f, 11.0f, 17.0f)
                curveTo(11.0f, 16.74f, 11.11f, 16.48f, 11.29f, 16.29f)
                curveTo(11.39f, 16.2f, 11.49f, 16.13f, 11.62f, 16.08f)
                curveTo(11.86f, 15.98f, 12.14f, 15.98f, 12.38f, 16.08f)
                curveTo(12.51f, 16.13f, 12.61f, 16.2f, 12.71f, 16.29f)
                curveTo(12.89f, 16.48f, 13.0f, 16.74f, 13.0f, 17.0f)
                curveTo(13.0f, 17.26f, 12.89f, 17.52f, 12.71f, 17.71f)
                curveTo(12.61f, 17.8f, 12.51f, 17.87f, 12.38f, 17.92f)
                curveTo(12.26f, 17.98f, 12.13f, 18.0f, 12.0f, 18.0f)
                close()
            }
        }.build()
        return _mobilePhone!!
    }

private var _mobilePhone: ImageVector? = null
