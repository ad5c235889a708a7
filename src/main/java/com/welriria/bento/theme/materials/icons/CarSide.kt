/*
 * Builds and caches a 24 by 24 filled icon made of five solid black shapes: two wheel rings, a
 * body outline, a bar between the wheels and a slanted bar. The CarSide getter checks the
 * file-private cache and returns it when set. Otherwise it builds the vector with Compose's
 * ImageVector.Builder, stores it in the cache, and returns it. An empty group comes before the
 * group that holds all five paths.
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

/**
 * Stays null until the first read of CarSide. After that it holds the built vector, so later reads
 * return the same instance without rebuilding.
 */
private var vector: ImageVector? = null

public val CarSide: ImageVector
    get() {
        // After the first build this branch is taken, and the builder below is skipped.
        if (vector != null) {
            return vector!!
        }
        // The viewport and default size are both 24, so one path unit equals one dp when drawn at
        // default size. A few points, such as x = -0.1 and x = 24.01, lie just outside the 0 to 24
        // viewport.
        vector = Builder(name = "CarSide", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This group holds no paths or transforms, so it draws nothing.
            group {
            }
            group {
                // The fill color 0xFF000000 is opaque black. Stroke is null, so the stroke width,
                // cap, join and miter values have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The outer circle is centered at (18.01, 16) with radius about 3 and is drawn
                    // as four cubic quarter arcs. It runs bottom, left, top, right.
                    moveTo(18.01f, 19.02f)
                    curveTo(16.36f, 19.02f, 15.01f, 17.67f, 15.01f, 16.0f)
                    curveTo(15.01f, 14.33f, 16.36f, 12.98f, 18.01f, 12.98f)
                    curveTo(19.66f, 12.98f, 21.01f, 14.33f, 21.01f, 16.0f)
                    curveTo(21.01f, 17.67f, 19.66f, 19.02f, 18.01f, 19.02f)
                    close()
                    // The inner circle has radius 1 and runs top, left, bottom, right, which is
                    // the opposite winding. Under NonZero fill it becomes a hole, so the shape is
                    // a ring.
                    moveTo(18.01f, 14.98f)
                    curveTo(17.46f, 14.98f, 17.01f, 15.44f, 17.01f, 16.0f)
                    curveTo(17.01f, 16.56f, 17.46f, 17.02f, 18.01f, 17.02f)
                    curveTo(18.56f, 17.02f, 19.01f, 16.56f, 19.01f, 16.0f)
                    curveTo(19.01f, 15.44f, 18.56f, 14.98f, 18.01f, 14.98f)
                    close()
                }
                // This is the same ring as the one above, moved to center (6.01, 16).
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(6.01f, 19.0f)
                    curveTo(4.36f, 19.0f, 3.01f, 17.65f, 3.01f, 16.0f)
                    curveTo(3.01f, 14.35f, 4.36f, 13.0f, 6.01f, 13.0f)
                    curveTo(7.66f, 13.0f, 9.01f, 14.35f, 9.01f, 16.0f)
                    curveTo(9.01f, 17.65f, 7.66f, 19.0f, 6.01f, 19.0f)
                    close()
                    moveTo(6.01f, 15.0f)
                    curveTo(5.46f, 15.0f, 5.01f, 15.45f, 5.01f, 16.0f)
                    curveTo(5.01f, 16.55f, 5.46f, 17.0f, 6.01f, 17.0f)
                    curveTo(6.56f, 17.0f, 7.01f, 16.55f, 7.01f, 16.0f)
                    curveTo(7.01f, 15.45f, 6.56f, 15.0f, 6.01f, 15.0f)
                    close()
                }
                // The outline is a band about 2 units thick. It starts at the lower right, goes up
                // and over the roof along its inner edge, and returns along its outer edge.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The bottom right end is rounded with radius 1, from x = 23.01 back to x =
                    // 20.01.
                    moveTo(23.01f, 17.0f)
                    horizontalLineTo(20.01f)
                    curveTo(19.46f, 17.0f, 19.01f, 16.55f, 19.01f, 16.0f)
                    curveTo(19.01f, 15.45f, 19.46f, 15.0f, 20.01f, 15.0f)
                    horizontalLineTo(22.01f)
                    verticalLineTo(14.0f)
                    curveTo(21.98f, 13.62f, 20.94f, 11.34f, 16.7f, 9.95f)
                    curveTo(16.55f, 9.9f, 16.41f, 9.82f, 16.3f, 9.7f)
                    curveTo(15.81f, 9.21f, 15.33f, 8.8f, 14.42f, 8.3f)
                    curveTo(13.27f, 7.67f, 11.51f, 7.0f, 10.01f, 7.0f)
                    horizontalLineTo(6.01f)
                    curveTo(5.67f, 7.0f, 4.83f, 7.42f, 4.6f, 7.71f)
                    lineTo(3.28f, 9.11f)
                    curveTo(3.1f, 9.3f, 3.01f, 9.54f, 3.01f, 9.8f)
                    verticalLineTo(12.01f)
                    curveTo(3.01f, 12.28f, 2.9f, 12.53f, 2.72f, 12.72f)
                    lineTo(2.01f, 13.43f)
                    // The front bottom corner bends around x = 0 to 4 and ends in a radius 1
                    // rounded tip at (3.01, 16.02).
                    curveTo(2.03f, 13.85f, 2.13f, 14.48f, 2.44f, 14.81f)
                    curveTo(2.53f, 14.91f, 2.68f, 15.02f, 3.01f, 15.02f)
                    curveTo(3.56f, 15.02f, 4.01f, 15.47f, 4.01f, 16.02f)
                    curveTo(4.01f, 16.57f, 3.56f, 17.02f, 3.01f, 17.02f)
                    curveTo(2.2f, 17.02f, 1.5f, 16.73f, 0.98f, 16.17f)
                    curveTo(-0.1f, 15.01f, 0.0f, 13.14f, 0.0f, 12.93f)
                    curveTo(0.02f, 12.69f, 0.12f, 12.46f, 0.29f, 12.29f)
                    lineTo(1.0f, 11.58f)
                    verticalLineTo(9.79f)
                    curveTo(1.0f, 9.02f, 1.29f, 8.29f, 1.82f, 7.73f)
                    lineTo(3.09f, 6.39f)
                    curveTo(3.67f, 5.67f, 5.05f, 5.0f, 6.01f, 5.0f)
                    horizontalLineTo(10.01f)
                    curveTo(11.61f, 5.0f, 13.62f, 5.58f, 15.39f, 6.55f)
                    curveTo(16.4f, 7.1f, 17.0f, 7.59f, 17.55f, 8.12f)
                    curveTo(22.25f, 9.73f, 24.01f, 12.56f, 24.01f, 13.99f)
                    verticalLineTo(15.99f)
                    curveTo(24.01f, 16.54f, 23.56f, 16.99f, 23.01f, 16.99f)
                    // This step moves from y = 16.99 to 17.0, so the path ends exactly at its
                    // start point before close.
                    verticalLineTo(17.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The bar runs from x = 7.01 to 16.01 at y = 15 to 17. Each end is a radius 1
                    // semicircle made from two quarter arcs.
                    moveTo(15.01f, 17.0f)
                    horizontalLineTo(8.01f)
                    curveTo(7.46f, 17.0f, 7.01f, 16.55f, 7.01f, 16.0f)
                    curveTo(7.01f, 15.45f, 7.46f, 15.0f, 8.01f, 15.0f)
                    horizontalLineTo(15.01f)
                    curveTo(15.56f, 15.0f, 16.01f, 15.45f, 16.01f, 16.0f)
                    curveTo(16.01f, 16.55f, 15.56f, 17.0f, 15.01f, 17.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The bar runs from about (6.02, 9.84) to (13.99, 11.17). Its straight sides
                    // are offset about 1 unit apart, and its ends are rounded.
                    moveTo(13.01f, 12.0f)
                    curveTo(12.96f, 12.0f, 12.9f, 12.0f, 12.84f, 11.99f)
                    lineTo(6.84f, 10.99f)
                    curveTo(6.3f, 10.9f, 5.93f, 10.38f, 6.02f, 9.84f)
                    curveTo(6.11f, 9.3f, 6.62f, 8.93f, 7.17f, 9.02f)
                    lineTo(13.17f, 10.02f)
                    curveTo(13.71f, 10.11f, 14.08f, 10.63f, 13.99f, 11.17f)
                    curveTo(13.91f, 11.66f, 13.49f, 12.01f, 13.0f, 12.01f)
                    // This step closes the 0.01 gap between (13.0, 12.01) and the start point.
                    lineTo(13.01f, 12.0f)
                    close()
                }
            }
        }
        .build()
        return vector!!
    }
