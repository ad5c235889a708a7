/*
 * Builds and caches a 24 by 24 dp icon made of one filled black outline. A horizontal bar 2 units
 * thick runs from x = 3.41 to a rounded end at x = 24, and at its left it joins two 45-degree arms
 * that meet in a point near x = 0, y = 12.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ArrowBack: ImageVector
    get() {
        // A stored vector is returned at once; otherwise the builder below runs and stores the
        // result.
        if (_ArrowBack != null) {
            return _ArrowBack!!
        }
        _ArrowBack = Builder(name = "ArrowBack", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(23.0f, 11.0f)
                    // Runs left along the top edge of the bar (y = 11) to where the upper arm
                    // starts.
                    horizontalLineTo(3.41f)
                    // Steps of about 7.3 in both x and y give a 45-degree edge.
                    lineTo(10.71f, 3.71f)
                    curveTo(11.1f, 3.32f, 11.1f, 2.69f, 10.71f, 2.3f)
                    curveTo(10.32f, 1.91f, 9.69f, 1.91f, 9.3f, 2.3f)
                    lineTo(0.29f, 11.29f)
                    curveTo(0.2f, 11.38f, 0.12f, 11.49f, 0.07f, 11.62f)
                    curveTo(-0.03f, 11.86f, -0.03f, 12.14f, 0.07f, 12.38f)
                    curveTo(0.12f, 12.5f, 0.19f, 12.61f, 0.29f, 12.71f)
                    lineTo(9.29f, 21.71f)
                    curveTo(9.49f, 21.91f, 9.74f, 22.0f, 10.0f, 22.0f)
                    curveTo(10.26f, 22.0f, 10.51f, 21.9f, 10.71f, 21.71f)
                    curveTo(11.1f, 21.32f, 11.1f, 20.69f, 10.71f, 20.3f)
                    lineTo(3.41f, 13.0f)
                    horizontalLineTo(23.0f)
                    // Two curves from (23, 13) to (23, 11) through (24, 12) round the bar's right
                    // end with radius 1.
                    curveTo(23.55f, 13.0f, 24.0f, 12.55f, 24.0f, 12.0f)
                    curveTo(24.0f, 11.45f, 23.55f, 11.0f, 23.0f, 11.0f)
                    close()
                }
            }
        }
        .build()
        return _ArrowBack!!
    }

private var _ArrowBack: ImageVector? = null
