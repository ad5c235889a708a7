/*
 * Lazily builds and caches a filled left-pointing chevron in a 24-unit viewport, using the same
 * getter-plus-private-cache pattern as the other icons here: the first read constructs and stores
 * the ImageVector, and later reads return that instance.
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

val ArrowLeft: ImageVector
    get() {
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        _arrowLeft = Builder(
            name = "ArrowLeft", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Traces the outer edge from the bottom arm end at (16, 22) to the rounded tip
                    // near x = 5.9, then the top arm, and returns along the inner edge.
                    moveTo(16.0f, 22.0f)
                    curveTo(15.74f, 22.0f, 15.49f, 21.9f, 15.29f, 21.71f)
                    lineTo(6.29f, 12.71f)
                    curveTo(5.9f, 12.32f, 5.9f, 11.69f, 6.29f, 11.3f)
                    lineTo(15.29f, 2.29f)
                    curveTo(15.68f, 1.9f, 16.31f, 1.9f, 16.7f, 2.29f)
                    curveTo(17.09f, 2.68f, 17.09f, 3.31f, 16.7f, 3.7f)
                    // At the inner vertex, the lower outer edge lies on y - x = 6.42 and the lower
                    // inner edge on y - x = 3.59, a perpendicular gap of 2.83 / √2 ≈ 2 units,
                    // matching ArrowForward's 2-unit shaft.
                    lineTo(8.41f, 12.0f)
                    lineTo(16.7f, 20.29f)
                    curveTo(17.09f, 20.68f, 17.09f, 21.31f, 16.7f, 21.7f)
                    curveTo(16.5f, 21.9f, 16.25f, 21.99f, 15.99f, 21.99f)
                    lineTo(16.0f, 22.0f)
                    close()
                }
            }
        }.build()

        return _arrowLeft!!
    }

private var _arrowLeft: ImageVector? = null
