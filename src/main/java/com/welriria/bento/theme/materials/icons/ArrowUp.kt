/*
 * Lazily builds and caches a filled upward chevron: the getter returns the private cached
 * ImageVector when it exists, and otherwise builds, stores and returns it. The outline starts at
 * the left arm end (2, 16), climbs to the rounded apex near y = 5.994, descends to the right arm
 * end and comes back along the inner edge.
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

val ArrowUp: ImageVector
    get() {
        if (_arrowUp != null) {
            return _arrowUp!!
        }
        _arrowUp = Builder(
            name = "ArrowUp", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(2.0f, 16.0f)
                curveTo(1.999f, 15.868f, 2.024f, 15.738f, 2.074f, 15.616f)
                curveTo(2.124f, 15.494f, 2.197f, 15.383f, 2.29f, 15.29f)
                // The left outer edge lies on x + y = 17.58, and the left inner edge, through the
                // inner vertex (12, 8.41), lies on x + y ≈ 20.41; their gap of 2.83 / √2 ≈ 2 units
                // is the arm thickness.
                lineTo(11.29f, 6.29f)
                curveTo(11.383f, 6.196f, 11.494f, 6.122f, 11.615f, 6.071f)
                curveTo(11.737f, 6.02f, 11.868f, 5.994f, 12.0f, 5.994f)
                curveTo(12.132f, 5.994f, 12.263f, 6.02f, 12.385f, 6.071f)
                curveTo(12.506f, 6.122f, 12.617f, 6.196f, 12.71f, 6.29f)
                lineTo(21.71f, 15.29f)
                curveTo(21.803f, 15.383f, 21.877f, 15.494f, 21.928f, 15.616f)
                curveTo(21.978f, 15.738f, 22.004f, 15.868f, 22.004f, 16.0f)
                curveTo(22.004f, 16.132f, 21.978f, 16.262f, 21.928f, 16.384f)
                curveTo(21.877f, 16.506f, 21.803f, 16.617f, 21.71f, 16.71f)
                curveTo(21.617f, 16.803f, 21.506f, 16.877f, 21.384f, 16.928f)
                curveTo(21.262f, 16.978f, 21.132f, 17.004f, 21.0f, 17.004f)
                curveTo(20.868f, 17.004f, 20.738f, 16.978f, 20.616f, 16.928f)
                curveTo(20.494f, 16.877f, 20.383f, 16.803f, 20.29f, 16.71f)
                // The inner vertex sits at y = 8.41, the value ArrowLeft uses for x, so both
                // chevrons keep the same depth along the axis they point along.
                lineTo(12.0f, 8.41f)
                // The curves after this line round the left arm end as an arc of radius about 1
                // around (3, 16), closing back at the start point (2, 16).
                lineTo(3.71f, 16.71f)
                curveTo(3.617f, 16.804f, 3.506f, 16.878f, 3.385f, 16.929f)
                curveTo(3.263f, 16.98f, 3.132f, 17.006f, 3.0f, 17.006f)
                curveTo(2.868f, 17.006f, 2.737f, 16.98f, 2.615f, 16.929f)
                curveTo(2.494f, 16.878f, 2.383f, 16.804f, 2.29f, 16.71f)
                curveTo(2.197f, 16.617f, 2.124f, 16.506f, 2.074f, 16.384f)
                curveTo(2.024f, 16.262f, 1.999f, 16.132f, 2.0f, 16.0f)
                close()
            }
        }.build()

        return _arrowUp!!
    }

private var _arrowUp: ImageVector? = null
