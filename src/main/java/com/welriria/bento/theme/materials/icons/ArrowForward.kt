/*
 * Builds a filled 24 by 24 unit right-pointing arrow once and caches it: the public getter reads a
 * private variable, constructs the ImageVector on the first read, stores it and returns that same
 * instance afterwards. With a 24-unit viewport at 24 dp, one path unit maps to one dp at default
 * size.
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

val ArrowForward: ImageVector
    get() {
        if (_arrowForward != null) {
            return _arrowForward!!
        }
        _arrowForward = Builder(
            name = "ArrowForward", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            group {
                // With stroke null the shape is only filled, so the cap, join and miter values
                // have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(23.92f, 12.38f)
                    curveTo(24.02f, 12.14f, 24.02f, 11.86f, 23.92f, 11.62f)
                    curveTo(23.87f, 11.5f, 23.8f, 11.39f, 23.7f, 11.29f)
                    lineTo(14.71f, 2.29f)
                    curveTo(14.32f, 1.9f, 13.69f, 1.9f, 13.3f, 2.29f)
                    curveTo(12.91f, 2.68f, 12.91f, 3.31f, 13.3f, 3.7f)
                    lineTo(20.59f, 10.99f)
                    // The shaft runs from x = 20.59 back to x = 1.0 between y = 10.99 and 12.99,
                    // so it is 2 units thick; the next two curves round its left end.
                    horizontalLineTo(1.0f)
                    curveTo(0.45f, 10.99f, 0.0f, 11.44f, 0.0f, 11.99f)
                    curveTo(0.0f, 12.54f, 0.45f, 12.99f, 1.0f, 12.99f)
                    horizontalLineTo(20.59f)
                    lineTo(13.3f, 20.28f)
                    curveTo(12.91f, 20.67f, 12.91f, 21.3f, 13.3f, 21.69f)
                    curveTo(13.5f, 21.89f, 13.75f, 21.98f, 14.01f, 21.98f)
                    curveTo(14.27f, 21.98f, 14.52f, 21.88f, 14.72f, 21.69f)
                    lineTo(23.72f, 12.69f)
                    curveTo(23.81f, 12.6f, 23.89f, 12.49f, 23.94f, 12.36f)
                    lineTo(23.92f, 12.38f)
                    close()
                }
            }
        }.build()

        return _arrowForward!!
    }

/**
 * Only the getter above reads and writes this cache, and null means the icon has not been built
 * yet.
 */
private var _arrowForward: ImageVector? = null
