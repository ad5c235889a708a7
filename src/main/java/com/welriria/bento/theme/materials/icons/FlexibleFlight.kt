/*
 * Defines a 24 by 24 dp icon as an ImageVector that the getter builds once and caches in a private
 * nullable field. Later reads return the cached vector without rebuilding it. Seven filled paths
 * sit in one group: an outline in the middle, two thick arcs, and a vertical and a horizontal
 * rounded bar at each of two opposite corners.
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

val FlexibleFlight: ImageVector
    get() {
        // A cached vector is returned at once, so the Builder work below runs only while the field
        // is still null.
        if (_flexibleFlight != null) {
            return _flexibleFlight!!
        }
        // Viewport and default size are both 24, so one path unit is one dp; an x of 12.29 lands
        // 12.29 dp from the left edge at default size.
        _flexibleFlight = Builder(name = "FlexibleFlight", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group uses only default arguments, so it applies no rotation, scale, translation
            // or clip, and every path uses raw viewport coordinates.
            group {
                // Fill is opaque black and stroke is null, so the width, cap, join and miter
                // values have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outline in the middle, spanning x about 5.8 to 18.1 and y about 6.6 to 17.5,
                    // drawn with absolute segments.
                    moveTo(16.02f, 6.96f)
                    curveTo(16.53f, 6.58f, 17.28f, 6.68f, 17.68f, 7.19f)
                    curveTo(18.08f, 7.7f, 17.99f, 8.42f, 17.48f, 8.8f)
                    lineTo(15.27f, 10.44f)
                    curveTo(15.08f, 10.58f, 14.97f, 10.79f, 14.95f, 11.01f)
                    lineTo(14.49f, 16.51f)
                    curveTo(14.41f, 17.51f, 12.92f, 17.53f, 12.77f, 16.53f)
                    lineTo(12.18f, 12.73f)
                    lineTo(10.58f, 13.92f)
                    curveTo(10.49f, 13.99f, 10.44f, 14.1f, 10.45f, 14.22f)
                    lineTo(10.64f, 16.11f)
                    curveTo(10.7f, 16.76f, 9.86f, 17.07f, 9.45f, 16.55f)
                    lineTo(6.2f, 12.43f)
                    curveTo(5.79f, 11.91f, 6.32f, 11.21f, 6.94f, 11.43f)
                    lineTo(8.78f, 12.1f)
                    curveTo(8.89f, 12.14f, 9.02f, 12.12f, 9.11f, 12.05f)
                    lineTo(10.72f, 10.87f)
                    lineTo(7.09f, 9.33f)
                    curveTo(6.14f, 8.93f, 6.54f, 7.54f, 7.56f, 7.72f)
                    lineTo(13.15f, 8.73f)
                    curveTo(13.38f, 8.77f, 13.62f, 8.72f, 13.81f, 8.58f)
                    // This point is 0.02 below the start (16.02, 6.96), and the verticalLineTo
                    // returns to the start, so close() adds a zero-length segment.
                    lineTo(16.02f, 6.94f)
                    verticalLineTo(6.96f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Bottom arc, 2 units thick. The outer edge runs from (12.29, 24) to x 0 near
                    // y 12, and a rounded cap crosses to x 2. The inner edge then passes (12.29,
                    // 22) to (19.74, 18.81), and a second cap rejoins the outer edge back to the
                    // start.
                    moveTo(12.29f, 24.0f)
                    curveTo(5.57f, 24.0f, 0.17f, 18.74f, 0.0f, 12.03f)
                    curveTo(-0.01f, 11.48f, 0.42f, 11.02f, 0.97f, 11.0f)
                    curveTo(1.5f, 11.02f, 1.98f, 11.42f, 2.0f, 11.97f)
                    curveTo(2.14f, 17.5f, 6.75f, 22.0f, 12.29f, 22.0f)
                    curveTo(15.13f, 22.0f, 17.77f, 20.87f, 19.74f, 18.81f)
                    curveTo(20.12f, 18.41f, 20.76f, 18.4f, 21.15f, 18.78f)
                    curveTo(21.55f, 19.16f, 21.56f, 19.79f, 21.18f, 20.19f)
                    curveTo(18.84f, 22.64f, 15.68f, 24.0f, 12.29f, 24.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Vertical bar from x 20 to 22 and y 18 to 24, each end rounded by two curves
                    // meeting on the midline x 21.
                    moveTo(21.0f, 24.0f)
                    curveTo(20.45f, 24.0f, 20.0f, 23.55f, 20.0f, 23.0f)
                    verticalLineTo(19.0f)
                    curveTo(20.0f, 18.45f, 20.45f, 18.0f, 21.0f, 18.0f)
                    curveTo(21.55f, 18.0f, 22.0f, 18.45f, 22.0f, 19.0f)
                    verticalLineTo(23.0f)
                    curveTo(22.0f, 23.55f, 21.55f, 24.0f, 21.0f, 24.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Horizontal bar from x 16 to 22 and y 18 to 20. It overlaps the vertical bar
                    // at x 20 to 22, y 18 to 20, and the opaque fills merge into one bottom-right
                    // corner shape.
                    moveTo(21.0f, 20.0f)
                    horizontalLineTo(17.0f)
                    curveTo(16.45f, 20.0f, 16.0f, 19.55f, 16.0f, 19.0f)
                    curveTo(16.0f, 18.45f, 16.45f, 18.0f, 17.0f, 18.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.55f, 18.0f, 22.0f, 18.45f, 22.0f, 19.0f)
                    curveTo(22.0f, 19.55f, 21.55f, 20.0f, 21.0f, 20.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Top arc, laid out like the bottom one but rotated. It starts on the inner
                    // edge at (22.99, 13), runs through (11.7, 2) to (4.26, 5.19), caps, and
                    // returns along the outer edge through (11.71, 0) to x 24 near y 12.
                    moveTo(22.99f, 13.0f)
                    curveTo(22.45f, 13.0f, 22.0f, 12.57f, 21.99f, 12.03f)
                    curveTo(21.85f, 6.41f, 17.33f, 2.0f, 11.7f, 2.0f)
                    curveTo(8.86f, 2.0f, 6.22f, 3.13f, 4.26f, 5.19f)
                    curveTo(3.88f, 5.59f, 3.25f, 5.61f, 2.85f, 5.22f)
                    curveTo(2.45f, 4.83f, 2.44f, 4.21f, 2.82f, 3.81f)
                    curveTo(5.16f, 1.35f, 8.31f, 0.0f, 11.71f, 0.0f)
                    curveTo(18.43f, 0.0f, 23.83f, 5.26f, 24.0f, 11.97f)
                    curveTo(24.01f, 12.52f, 23.58f, 12.98f, 23.03f, 13.0f)
                    // These two steps bring x back from 23.03 to 22.99 at y 13, the start point,
                    // before close().
                    horizontalLineTo(23.0f)
                    horizontalLineTo(22.99f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Top-left pair: this bar covers x 2 to 4 and y 0 to 6, and the next covers x
                    // 2 to 8 and y 4 to 6. They overlap like the bottom-right pair.
                    moveTo(3.0f, 6.0f)
                    curveTo(2.45f, 6.0f, 2.0f, 5.55f, 2.0f, 5.0f)
                    verticalLineTo(1.0f)
                    curveTo(2.0f, 0.45f, 2.45f, 0.0f, 3.0f, 0.0f)
                    curveTo(3.55f, 0.0f, 4.0f, 0.45f, 4.0f, 1.0f)
                    verticalLineTo(5.0f)
                    curveTo(4.0f, 5.55f, 3.55f, 6.0f, 3.0f, 6.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(7.0f, 6.0f)
                    horizontalLineTo(3.0f)
                    curveTo(2.45f, 6.0f, 2.0f, 5.55f, 2.0f, 5.0f)
                    curveTo(2.0f, 4.45f, 2.45f, 4.0f, 3.0f, 4.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55f, 4.0f, 8.0f, 4.45f, 8.0f, 5.0f)
                    curveTo(8.0f, 5.55f, 7.55f, 6.0f, 7.0f, 6.0f)
                    close()
                }
            }
        }
        .build()
        return _flexibleFlight!!
    }

/**
 * Cache for FlexibleFlight, null until the first getter call. Only the getter writes it, since the
 * field is private to this file.
 */
private var _flexibleFlight: ImageVector? = null
