/*
 * Builds and caches a 24 by 24 dp icon from one filled black path shaped as a V. Two arms 2 units
 * thick run from upper ends near (3, 8) and (21, 8) down to a point at (12, 18).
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

public val ArrowDown: ImageVector
    get() {
        // A stored vector is returned at once; otherwise the builder below runs and stores the
        // result.
        if (_ArrowDown != null) {
            return _ArrowDown!!
        }
        _ArrowDown = Builder(name = "ArrowDown", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(12.0f, 18.0f)
                curveTo(11.868f, 18.001f, 11.738f, 17.976f, 11.616f, 17.926f)
                curveTo(11.494f, 17.876f, 11.383f, 17.803f, 11.29f, 17.71f)
                // This edge and the later inner edge to (12, 15.59) lie on the parallel lines y =
                // x + 6.42 and y = x + 3.58. They are 2.84 / √2 ≈ 2 units apart, which sets the
                // arm thickness.
                lineTo(2.29f, 8.71f)
                // These curves round the left arm's upper end with a radius-1 cap around (3, 8),
                // passing near (2, 8) and (3, 7).
                curveTo(2.102f, 8.522f, 1.996f, 8.266f, 1.996f, 8.0f)
                curveTo(1.996f, 7.734f, 2.102f, 7.478f, 2.29f, 7.29f)
                curveTo(2.478f, 7.102f, 2.734f, 6.996f, 3.0f, 6.996f)
                curveTo(3.266f, 6.996f, 3.522f, 7.102f, 3.71f, 7.29f)
                // This is the inner corner of the V, 2.41 units above the outer point at y = 18.
                lineTo(12.0f, 15.59f)
                lineTo(20.29f, 7.29f)
                curveTo(20.383f, 7.197f, 20.494f, 7.123f, 20.616f, 7.072f)
                curveTo(20.738f, 7.022f, 20.868f, 6.996f, 21.0f, 6.996f)
                curveTo(21.132f, 6.996f, 21.262f, 7.022f, 21.384f, 7.072f)
                curveTo(21.506f, 7.123f, 21.617f, 7.197f, 21.71f, 7.29f)
                curveTo(21.803f, 7.383f, 21.877f, 7.494f, 21.928f, 7.616f)
                curveTo(21.978f, 7.738f, 22.004f, 7.868f, 22.004f, 8.0f)
                curveTo(22.004f, 8.132f, 21.978f, 8.262f, 21.928f, 8.384f)
                curveTo(21.877f, 8.506f, 21.803f, 8.617f, 21.71f, 8.71f)
                lineTo(12.71f, 17.71f)
                curveTo(12.617f, 17.803f, 12.506f, 17.876f, 12.384f, 17.926f)
                curveTo(12.262f, 17.976f, 12.132f, 18.001f, 12.0f, 18.0f)
                close()
            }
        }
        .build()
        return _ArrowDown!!
    }

/**
 * The backing field stays null until ArrowDown is first read.
 */
private var _ArrowDown: ImageVector? = null
