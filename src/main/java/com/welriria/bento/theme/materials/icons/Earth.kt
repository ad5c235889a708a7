/*
 * Builds a 24 by 24 vector icon once, on first read of the Earth property, and then returns the
 * same cached ImageVector. The getter checks the file-private _earth field, and only when it is
 * null runs ImageVector.Builder, stores the result and returns it. All five paths sit in one group
 * and are filled opaque black with the NonZero rule. The first path is a ring around (12,12), and
 * the other four are closed outlines that lie inside or across that ring. Because every path has
 * the same color, overlaps between them merge into one shape.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon between reads of Earth; it stays null until the first read and never goes
 * back to null.
 */
private var _earth: ImageVector? = null

val Earth: ImageVector
    get() {
        // After the first read this returns at once, so the path data below runs only once for
        // each process.
        if (_earth != null) return _earth!!

        // The viewport matches the default size of 24 by 24, so one path unit is one dp at default
        // size; a 48 dp icon scales every coordinate by 2.
        _earth = ImageVector.Builder(
            name = "Earth",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All paths below are children of this group and draw in the order written, each later
            // one over the earlier ones.
            group(
                clipPathData = PathData {}
            ) {
                // The ring is two subpaths in one path, and the hole depends on their directions
                // under the NonZero rule.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer circle of radius 10 runs bottom, left, top, right, which is
                    // clockwise on screen because y grows downward.
                    moveTo(x = 12f, y = 22f)
                    // Each quarter arc puts its control points 5.51 from the end points on a
                    // radius of 10, a ratio of 0.551, which is the usual cubic approximation of a
                    // circle; the inner circle uses 4.41 over 8 for the same ratio.
                    curveTo(x1 = 6.49f, y1 = 22f, x2 = 2f, y2 = 17.51f, x3 = 2f, y3 = 12f)
                    curveTo(x1 = 2f, y1 = 6.49f, x2 = 6.49f, y2 = 2f, x3 = 12f, y3 = 2f)
                    curveTo(x1 = 17.51f, y1 = 2f, x2 = 22f, y2 = 6.49f, x3 = 22f, y3 = 12f)
                    curveTo(x1 = 22f, y1 = 17.51f, x2 = 17.51f, y2 = 22f, x3 = 12f, y3 = 22f)
                    close()
                    // The inner circle of radius 8 runs top, left, bottom, right, against the
                    // outer one, so inside it the windings sum to zero and stay unfilled. This
                    // leaves a band 2 units wide, from radius 8 to 10. If both circles ran the
                    // same way, the whole disc would fill.
                    moveTo(x = 12f, y = 4f)
                    curveTo(x1 = 7.59f, y1 = 4f, x2 = 4f, y2 = 7.59f, x3 = 4f, y3 = 12f)
                    curveTo(x1 = 4f, y1 = 16.41f, x2 = 7.59f, y2 = 20f, x3 = 12f, y3 = 20f)
                    curveTo(x1 = 16.41f, y1 = 20f, x2 = 20f, y2 = 16.41f, x3 = 20f, y3 = 12f)
                    curveTo(x1 = 20f, y1 = 7.59f, x2 = 16.41f, y2 = 4f, x3 = 12f, y3 = 4f)
                    close()
                }
                // This outline lies in x 12.41 to 22.14 and y 8.42 to 15.83, so near x 21.66 to
                // 22.14 it reaches into the ring band on the right and joins it.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(x = 16.96f, y = 15.83f)
                    horizontalLineTo(x = 15.61f)
                    curveTo(x1 = 15.15f, y1 = 15.83f, x2 = 14.75f, y2 = 15.52f, x3 = 14.64f, y3 = 15.07f)
                    lineTo(x = 13.49f, y = 10.47f)
                    horizontalLineTo(x = 13.47f)
                    curveTo(x1 = 12.93f, y1 = 10.49f, x2 = 12.45f, y2 = 10.07f, x3 = 12.43f, y3 = 9.51f)
                    curveTo(x1 = 12.41f, y1 = 8.96f, x2 = 12.84f, y2 = 8.49f, x3 = 13.39f, y3 = 8.47f)
                    lineTo(x = 14.23f, y = 8.43f)
                    curveTo(x1 = 14.74f, y1 = 8.42f, x2 = 15.13f, y2 = 8.73f, x3 = 15.24f, y3 = 9.19f)
                    lineTo(x = 16.38f, y = 13.74f)
                    lineTo(x = 16.83f, y = 12.8f)
                    lineTo(x = 16.07f, y = 11.21f)
                    curveTo(x1 = 15.91f, y1 = 10.87f, x2 = 15.95f, y2 = 10.46f, x3 = 16.19f, y3 = 10.16f)
                    lineTo(x = 17.15f, y = 8.93f)
                    curveTo(x1 = 17.32f, y1 = 8.72f, x2 = 17.56f, y2 = 8.58f, x3 = 17.83f, y3 = 8.55f)
                    curveTo(x1 = 18.11f, y1 = 8.52f, x2 = 18.37f, y2 = 8.6f, x3 = 18.58f, y3 = 8.78f)
                    lineTo(x = 21.66f, y = 11.36f)
                    curveTo(x1 = 22.08f, y1 = 11.71f, x2 = 22.14f, y2 = 12.34f, x3 = 21.78f, y3 = 12.77f)
                    curveTo(x1 = 21.43f, y1 = 13.19f, x2 = 20.79f, y2 = 13.25f, x3 = 20.37f, y3 = 12.89f)
                    lineTo(x = 18.23f, y = 11.1f)
                    lineTo(x = 18.84f, y = 12.37f)
                    curveTo(x1 = 18.97f, y1 = 12.64f, x2 = 18.97f, y2 = 12.96f, x3 = 18.84f, y3 = 13.23f)
                    lineTo(x = 17.88f, y = 15.25f)
                    curveTo(x1 = 17.71f, y1 = 15.6f, x2 = 17.36f, y2 = 15.82f, x3 = 16.98f, y3 = 15.82f)
                    // The step to (16.96,15.83) lands back on the start point, so close() adds no
                    // visible edge.
                    lineTo(x = 16.96f, y = 15.83f)
                    close()
                }
                // This outline covers the upper left, x 5.13 to 13.23 and y 3.79 to 13.63, so its
                // top near (10.77,3.9) enters the ring band, which spans y 2 to 4 at the top.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(x = 11.53f, y = 13.63f)
                    curveTo(x1 = 11.27f, y1 = 13.63f, x2 = 11.02f, y2 = 13.53f, x3 = 10.82f, y3 = 13.34f)
                    curveTo(x1 = 10.43f, y1 = 12.95f, x2 = 10.43f, y2 = 12.32f, x3 = 10.82f, y3 = 11.93f)
                    lineTo(x = 11.04f, y = 11.71f)
                    lineTo(x = 10.68f, y = 10.39f)
                    lineTo(x = 9.57f, y = 11.5f)
                    curveTo(x1 = 9.38f, y1 = 11.69f, x2 = 9.13f, y2 = 11.79f, x3 = 8.86f, y3 = 11.79f)
                    horizontalLineTo(x = 6.16f)
                    curveTo(x1 = 5.87f, y1 = 11.79f, x2 = 5.6f, y2 = 11.67f, x3 = 5.41f, y3 = 11.45f)
                    curveTo(x1 = 5.22f, y1 = 11.24f, x2 = 5.13f, y2 = 10.95f, x3 = 5.17f, y3 = 10.66f)
                    lineTo(x = 5.51f, y = 7.96f)
                    curveTo(x1 = 5.57f, y1 = 7.46f, x2 = 6f, y2 = 7.08f, x3 = 6.5f, y3 = 7.08f)
                    horizontalLineTo(x = 7.08f)
                    lineTo(x = 7.46f, y = 6.67f)
                    curveTo(x1 = 7.58f, y1 = 6.54f, x2 = 7.73f, y2 = 6.45f, x3 = 7.9f, y3 = 6.39f)
                    lineTo(x = 9.35f, y = 5.95f)
                    lineTo(x = 9.6f, y = 4.69f)
                    curveTo(x1 = 9.71f, y1 = 4.15f, x2 = 10.23f, y2 = 3.79f, x3 = 10.77f, y3 = 3.9f)
                    curveTo(x1 = 11.31f, y1 = 4.01f, x2 = 11.67f, y2 = 4.53f, x3 = 11.56f, y3 = 5.07f)
                    lineTo(x = 11.2f, y = 6.92f)
                    curveTo(x1 = 11.13f, y1 = 7.28f, x2 = 10.86f, y2 = 7.58f, x3 = 10.51f, y3 = 7.68f)
                    lineTo(x = 8.75f, y = 8.22f)
                    lineTo(x = 8.26f, y = 8.75f)
                    curveTo(x1 = 8.07f, y1 = 8.95f, x2 = 7.8f, y2 = 9.07f, x3 = 7.53f, y3 = 9.07f)
                    horizontalLineTo(x = 7.4f)
                    lineTo(x = 7.31f, y = 9.77f)
                    horizontalLineTo(x = 8.46f)
                    lineTo(x = 9.52f, y = 8.71f)
                    curveTo(x1 = 9.62f, y1 = 8.61f, x2 = 9.73f, y2 = 8.54f, x3 = 9.86f, y3 = 8.49f)
                    lineTo(x = 10.98f, y = 8.04f)
                    curveTo(x1 = 11.24f, y1 = 7.93f, x2 = 11.54f, y2 = 7.95f, x3 = 11.8f, y3 = 8.07f)
                    curveTo(x1 = 12.05f, y1 = 8.2f, x2 = 12.24f, y2 = 8.43f, x3 = 12.32f, y3 = 8.7f)
                    lineTo(x = 13.14f, y = 11.71f)
                    curveTo(x1 = 13.23f, y1 = 12.06f, x2 = 13.14f, y2 = 12.43f, x3 = 12.88f, y3 = 12.68f)
                    lineTo(x = 12.25f, y = 13.31f)
                    curveTo(x1 = 12.05f, y1 = 13.51f, x2 = 11.8f, y2 = 13.6f, x3 = 11.54f, y3 = 13.6f)
                    // This returns to the start point (11.53,13.63), so close() draws no further
                    // segment.
                    lineTo(x = 11.53f, y = 13.63f)
                    close()
                }
                // This outline spans the lower half, x about 2.34 to 18.48 and y 12.45 to 19.88,
                // and its left end near x 2.34 to 3.04 overlaps the ring band on the left.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(x = 17.46f, y = 19.88f)
                    horizontalLineTo(x = 14.26f)
                    curveTo(x1 = 13.83f, y1 = 19.88f, x2 = 13.45f, y2 = 19.61f, x3 = 13.31f, y3 = 19.2f)
                    lineTo(x = 12.18f, y = 15.87f)
                    horizontalLineTo(x = 11.95f)
                    lineTo(x = 10.92f, y = 16.88f)
                    curveTo(x1 = 10.71f, y1 = 17.09f, x2 = 10.42f, y2 = 17.2f, x3 = 10.12f, y3 = 17.17f)
                    curveTo(x1 = 9.82f, y1 = 17.14f, x2 = 9.56f, y2 = 16.99f, x3 = 9.39f, y3 = 16.74f)
                    lineTo(x = 8.22f, y = 15.03f)
                    // The edges at (6.29,14.54) and (3.93,15.72) run back toward the left. The
                    // return edge through (5.74,12.58) lies above them, which keeps this arm a
                    // closed strip.
                    lineTo(x = 6.29f, y = 14.54f)
                    lineTo(x = 3.93f, y = 15.72f)
                    curveTo(x1 = 3.43f, y1 = 15.97f, x2 = 2.84f, y2 = 15.77f, x3 = 2.59f, y3 = 15.27f)
                    curveTo(x1 = 2.34f, y1 = 14.78f, x2 = 2.54f, y2 = 14.18f, x3 = 3.04f, y3 = 13.93f)
                    lineTo(x = 5.74f, y = 12.58f)
                    curveTo(x1 = 5.95f, y1 = 12.47f, x2 = 6.2f, y2 = 12.45f, x3 = 6.43f, y3 = 12.51f)
                    lineTo(x = 9.09f, y = 13.18f)
                    curveTo(x1 = 9.33f, y1 = 13.24f, x2 = 9.53f, y2 = 13.38f, x3 = 9.67f, y3 = 13.58f)
                    lineTo(x = 10.38f, y = 14.61f)
                    lineTo(x = 10.88f, y = 14.11f)
                    curveTo(x1 = 11.08f, y1 = 13.91f, x2 = 11.37f, y2 = 13.8f, x3 = 11.65f, y3 = 13.82f)
                    lineTo(x = 13f, y = 13.91f)
                    curveTo(x1 = 13.4f, y1 = 13.94f, x2 = 13.75f, y2 = 14.2f, x3 = 13.88f, y3 = 14.59f)
                    lineTo(x = 15f, y = 17.87f)
                    horizontalLineTo(x = 17.48f)
                    curveTo(x1 = 18.03f, y1 = 17.87f, x2 = 18.48f, y2 = 18.32f, x3 = 18.48f, y3 = 18.87f)
                    curveTo(x1 = 18.48f, y1 = 19.42f, x2 = 18.03f, y2 = 19.87f, x3 = 17.48f, y3 = 19.87f)
                    // This ends on the start point (17.46,19.88), so close() adds no extra edge.
                    lineTo(x = 17.46f, y = 19.88f)
                    close()
                }
                // This is a short bar from about (9.87,4.19) to (13.17,2.3), with ends rounded by
                // pairs of curves; it crosses the ring band near the top.
                path(
                    fill = SolidColor(Color(0xff000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(x = 10.58f, y = 5.89f)
                    curveTo(x1 = 10.32f, y1 = 5.89f, x2 = 10.07f, y2 = 5.79f, x3 = 9.87f, y3 = 5.6f)
                    curveTo(x1 = 9.48f, y1 = 5.21f, x2 = 9.48f, y2 = 4.58f, x3 = 9.87f, y3 = 4.19f)
                    lineTo(x = 11.76f, y = 2.3f)
                    curveTo(x1 = 12.15f, y1 = 1.91f, x2 = 12.78f, y2 = 1.91f, x3 = 13.17f, y3 = 2.3f)
                    curveTo(x1 = 13.56f, y1 = 2.69f, x2 = 13.56f, y2 = 3.32f, x3 = 13.17f, y3 = 3.71f)
                    lineTo(x = 11.28f, y = 5.6f)
                    curveTo(x1 = 11.08f, y1 = 5.8f, x2 = 10.83f, y2 = 5.89f, x3 = 10.57f, y3 = 5.89f)
                    // The only change here is x, from 10.57 back to 10.58, which puts the pen on
                    // the start point before close().
                    horizontalLineTo(x = 10.58f)
                    close()
                }
            }
        }.build()

        // The field was set just above, so the non-null assertion here cannot fail in this call.
        return _earth!!
    }
