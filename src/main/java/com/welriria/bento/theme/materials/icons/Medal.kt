/*
 * Builds a 24-by-24 black medal icon as a Compose ImageVector and hands the same instance back on
 * every read after the first. The public getter checks the private backing field, and only when it
 * is null does it run the builder and store the result. The result has four filled paths in one
 * group: a ring with a wavy outer edge, a plain ring inside it, and two tails that hang below on
 * the left and right. All paths share the same fill settings, so the shapes differ only in their
 * coordinates and in which way each contour winds.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Read-only top-level property whose getter builds the icon lazily; callers can read it as often
 * as they like and pay for building it only once.
 */
val Medal: ImageVector
    get() {
        // Once a build has been stored the getter returns at once, so the builder below runs only
        // while the field is still null.
        if (_medal != null) {
            // Kotlin will not smart-cast a mutable top-level property after a null check, so the
            // non-null assertion is needed even though the field was just tested.
            return _medal!!
        }
        // Viewport and default size are both 24, so at the default size one path unit is one dp;
        // drawn at 48 dp, a point at (12, 10) lands at (24, 20) dp.
        _medal = ImageVector.Builder(
            name = "Medal",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group has no transform arguments, so every path below draws in raw viewport
            // units.
            group {
                // Opaque black fill with no stroke; with stroke null, the stroke width, cap, join
                // and miter values do not show. Any tint is left to whoever draws the icon.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer contour of the wavy ring: it starts at the bottom (12, 18) and passes
                    // the left edge at x 4, the top at y 2 and the right edge at x 20, so it spans
                    // 16 by 16 around the centre (12, 10).
                    moveTo(12.0f, 18.0f)
                    curveTo(11.23f, 18.0f, 10.74f, 17.44f, 10.39f, 17.03f)
                    curveTo(10.32f, 16.95f, 10.23f, 16.85f, 10.16f, 16.78f)
                    curveTo(10.1f, 16.81f, 9.95f, 16.86f, 9.85f, 16.9f)
                    curveTo(9.35f, 17.07f, 8.66f, 17.31f, 8.0f, 16.93f)
                    curveTo(7.34f, 16.55f, 7.2f, 15.83f, 7.1f, 15.3f)
                    curveTo(7.08f, 15.2f, 7.06f, 15.07f, 7.03f, 14.97f)
                    curveTo(6.93f, 14.95f, 6.8f, 14.92f, 6.7f, 14.9f)
                    curveTo(6.17f, 14.8f, 5.45f, 14.66f, 5.07f, 14.0f)
                    curveTo(4.69f, 13.35f, 4.93f, 12.65f, 5.1f, 12.15f)
                    curveTo(5.13f, 12.05f, 5.18f, 11.92f, 5.21f, 11.82f)
                    curveTo(5.14f, 11.75f, 5.04f, 11.67f, 4.97f, 11.61f)
                    curveTo(4.56f, 11.26f, 4.0f, 10.77f, 4.0f, 10.0f)
                    curveTo(4.0f, 9.23f, 4.56f, 8.74f, 4.97f, 8.39f)
                    curveTo(5.05f, 8.32f, 5.15f, 8.23f, 5.22f, 8.16f)
                    curveTo(5.19f, 8.1f, 5.14f, 7.95f, 5.1f, 7.85f)
                    curveTo(4.93f, 7.35f, 4.69f, 6.65f, 5.07f, 6.0f)
                    curveTo(5.45f, 5.34f, 6.17f, 5.2f, 6.7f, 5.1f)
                    curveTo(6.8f, 5.08f, 6.93f, 5.06f, 7.03f, 5.03f)
                    curveTo(7.05f, 4.93f, 7.08f, 4.8f, 7.1f, 4.71f)
                    curveTo(7.2f, 4.18f, 7.34f, 3.46f, 8.0f, 3.08f)
                    curveTo(8.66f, 2.7f, 9.35f, 2.94f, 9.85f, 3.11f)
                    curveTo(9.95f, 3.14f, 10.08f, 3.19f, 10.18f, 3.21f)
                    curveTo(10.25f, 3.14f, 10.33f, 3.04f, 10.39f, 2.97f)
                    curveTo(10.74f, 2.56f, 11.23f, 2.0f, 12.0f, 2.0f)
                    curveTo(12.77f, 2.0f, 13.26f, 2.56f, 13.61f, 2.97f)
                    curveTo(13.68f, 3.05f, 13.77f, 3.15f, 13.84f, 3.22f)
                    curveTo(13.9f, 3.19f, 14.05f, 3.14f, 14.15f, 3.1f)
                    curveTo(14.65f, 2.93f, 15.34f, 2.69f, 16.0f, 3.07f)
                    curveTo(16.66f, 3.45f, 16.8f, 4.17f, 16.9f, 4.7f)
                    curveTo(16.92f, 4.8f, 16.94f, 4.93f, 16.97f, 5.03f)
                    curveTo(17.07f, 5.05f, 17.2f, 5.08f, 17.3f, 5.1f)
                    curveTo(17.83f, 5.2f, 18.55f, 5.34f, 18.93f, 6.0f)
                    curveTo(19.31f, 6.65f, 19.07f, 7.35f, 18.9f, 7.85f)
                    curveTo(18.87f, 7.95f, 18.82f, 8.08f, 18.79f, 8.18f)
                    curveTo(18.86f, 8.25f, 18.96f, 8.33f, 19.03f, 8.39f)
                    curveTo(19.44f, 8.74f, 20.0f, 9.23f, 20.0f, 10.0f)
                    curveTo(20.0f, 10.77f, 19.44f, 11.26f, 19.03f, 11.61f)
                    curveTo(18.95f, 11.68f, 18.85f, 11.77f, 18.78f, 11.84f)
                    curveTo(18.81f, 11.9f, 18.86f, 12.05f, 18.9f, 12.15f)
                    curveTo(19.07f, 12.65f, 19.31f, 13.35f, 18.93f, 14.0f)
                    curveTo(18.55f, 14.66f, 17.83f, 14.8f, 17.3f, 14.9f)
                    curveTo(17.2f, 14.92f, 17.07f, 14.94f, 16.97f, 14.97f)
                    curveTo(16.95f, 15.07f, 16.92f, 15.2f, 16.9f, 15.29f)
                    curveTo(16.8f, 15.82f, 16.66f, 16.54f, 16.0f, 16.92f)
                    curveTo(15.34f, 17.3f, 14.65f, 17.06f, 14.15f, 16.89f)
                    curveTo(14.05f, 16.86f, 13.92f, 16.81f, 13.82f, 16.79f)
                    curveTo(13.75f, 16.86f, 13.67f, 16.96f, 13.61f, 17.03f)
                    curveTo(13.26f, 17.44f, 12.77f, 18.0f, 12.0f, 18.0f)
                    // Closing this contour matters because the next moveTo opens a second contour
                    // in the same path, and the fill rule weighs both together.
                    close()
                    // The inner contour runs bottom, right, top, left, which is the opposite turn
                    // to the outer one. Under NonZero, points inside both have a winding sum of
                    // zero and stay empty, which leaves a ring; if both contours turned the same
                    // way, the hole would fill in.
                    moveTo(10.28f, 14.77f)
                    curveTo(10.42f, 14.77f, 10.56f, 14.79f, 10.71f, 14.83f)
                    curveTo(11.25f, 14.97f, 11.61f, 15.39f, 11.9f, 15.73f)
                    curveTo(11.93f, 15.77f, 11.96f, 15.81f, 12.0f, 15.85f)
                    curveTo(12.04f, 15.81f, 12.07f, 15.77f, 12.1f, 15.73f)
                    curveTo(12.39f, 15.39f, 12.75f, 14.98f, 13.29f, 14.83f)
                    curveTo(13.84f, 14.68f, 14.37f, 14.86f, 14.8f, 15.01f)
                    curveTo(14.83f, 15.02f, 14.87f, 15.03f, 14.91f, 15.05f)
                    curveTo(14.91f, 15.01f, 14.93f, 14.96f, 14.93f, 14.93f)
                    curveTo(15.01f, 14.49f, 15.12f, 13.94f, 15.52f, 13.54f)
                    curveTo(15.92f, 13.14f, 16.47f, 13.03f, 16.91f, 12.95f)
                    curveTo(16.95f, 12.95f, 16.99f, 12.93f, 17.03f, 12.93f)
                    curveTo(17.02f, 12.89f, 17.0f, 12.85f, 16.99f, 12.82f)
                    curveTo(16.84f, 12.39f, 16.66f, 11.86f, 16.81f, 11.31f)
                    curveTo(16.95f, 10.77f, 17.37f, 10.41f, 17.71f, 10.12f)
                    // Short straight segments of 0.1 units on either side of the right-most point,
                    // x 17.83, join the curves on each side of it; the left side does the same at
                    // x 6.17.
                    lineTo(17.83f, 10.02f)
                    lineTo(17.71f, 9.92f)
                    curveTo(17.38f, 9.63f, 16.96f, 9.27f, 16.81f, 8.73f)
                    curveTo(16.66f, 8.18f, 16.84f, 7.65f, 16.99f, 7.22f)
                    curveTo(17.0f, 7.19f, 17.01f, 7.15f, 17.03f, 7.11f)
                    curveTo(16.99f, 7.11f, 16.95f, 7.09f, 16.91f, 7.09f)
                    curveTo(16.47f, 7.01f, 15.92f, 6.9f, 15.52f, 6.5f)
                    curveTo(15.12f, 6.1f, 15.01f, 5.55f, 14.93f, 5.11f)
                    curveTo(14.93f, 5.07f, 14.91f, 5.03f, 14.91f, 4.99f)
                    curveTo(14.87f, 5.0f, 14.83f, 5.02f, 14.8f, 5.03f)
                    curveTo(14.37f, 5.18f, 13.84f, 5.36f, 13.29f, 5.21f)
                    curveTo(12.75f, 5.07f, 12.39f, 4.65f, 12.1f, 4.31f)
                    curveTo(12.07f, 4.27f, 12.04f, 4.23f, 12.0f, 4.19f)
                    curveTo(11.96f, 4.23f, 11.93f, 4.27f, 11.9f, 4.31f)
                    curveTo(11.61f, 4.65f, 11.25f, 5.06f, 10.71f, 5.21f)
                    curveTo(10.16f, 5.36f, 9.63f, 5.17f, 9.2f, 5.03f)
                    curveTo(9.17f, 5.02f, 9.13f, 5.01f, 9.09f, 4.99f)
                    curveTo(9.09f, 5.03f, 9.07f, 5.08f, 9.07f, 5.11f)
                    curveTo(8.99f, 5.55f, 8.88f, 6.1f, 8.48f, 6.5f)
                    curveTo(8.08f, 6.9f, 7.53f, 7.01f, 7.09f, 7.09f)
                    curveTo(7.05f, 7.09f, 7.01f, 7.11f, 6.97f, 7.11f)
                    curveTo(6.98f, 7.15f, 7.0f, 7.19f, 7.01f, 7.22f)
                    curveTo(7.16f, 7.65f, 7.34f, 8.18f, 7.19f, 8.73f)
                    curveTo(7.05f, 9.27f, 6.63f, 9.63f, 6.29f, 9.92f)
                    lineTo(6.17f, 10.02f)
                    lineTo(6.29f, 10.12f)
                    curveTo(6.62f, 10.41f, 7.04f, 10.77f, 7.19f, 11.31f)
                    curveTo(7.34f, 11.86f, 7.16f, 12.39f, 7.01f, 12.82f)
                    curveTo(7.0f, 12.85f, 6.99f, 12.89f, 6.97f, 12.93f)
                    curveTo(7.01f, 12.93f, 7.05f, 12.95f, 7.09f, 12.95f)
                    curveTo(7.53f, 13.03f, 8.08f, 13.14f, 8.48f, 13.54f)
                    curveTo(8.88f, 13.94f, 8.99f, 14.49f, 9.07f, 14.93f)
                    curveTo(9.07f, 14.97f, 9.09f, 15.01f, 9.09f, 15.05f)
                    curveTo(9.13f, 15.04f, 9.17f, 15.02f, 9.2f, 15.01f)
                    curveTo(9.51f, 14.9f, 9.89f, 14.77f, 10.28f, 14.77f)
                    close()
                }
                // Second path: a solid ring centred on (12, 10), the same centre as the wavy ring,
                // so the two line up.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer circle of radius 4, drawn as four cubic quarter arcs through (12, 14),
                    // (8, 10), (12, 6) and (16, 10). The control offset of 2.21 is about 0.552
                    // times the radius, the usual factor for approximating a quarter circle with a
                    // cubic curve.
                    moveTo(12.0f, 14.0f)
                    curveTo(9.79f, 14.0f, 8.0f, 12.21f, 8.0f, 10.0f)
                    curveTo(8.0f, 7.79f, 9.79f, 6.0f, 12.0f, 6.0f)
                    curveTo(14.21f, 6.0f, 16.0f, 7.79f, 16.0f, 10.0f)
                    curveTo(16.0f, 12.21f, 14.21f, 14.0f, 12.0f, 14.0f)
                    close()
                    // Inner circle of radius 2, with control offset 1.1, runs top, left, bottom,
                    // right, which is opposite to the outer circle. NonZero therefore cuts it out
                    // and leaves a band 2 units wide.
                    moveTo(12.0f, 8.0f)
                    curveTo(10.9f, 8.0f, 10.0f, 8.9f, 10.0f, 10.0f)
                    curveTo(10.0f, 11.1f, 10.9f, 12.0f, 12.0f, 12.0f)
                    curveTo(13.1f, 12.0f, 14.0f, 11.1f, 14.0f, 10.0f)
                    curveTo(14.0f, 8.9f, 13.1f, 8.0f, 12.0f, 8.0f)
                    close()
                }
                // Third path: the left tail, set apart from the rings, reaching down to y 22
                // inside the 24-unit viewport.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The contour starts at the tail's bottom tip (8.42, 22). It goes out to the
                    // left corner near (3.15, 17.87), up to the rounded top near (6.87, 13.67) and
                    // back down through the notch at (8.39, 19.12).
                    moveTo(8.42f, 22.0f)
                    curveTo(8.08f, 22.0f, 7.77f, 21.83f, 7.58f, 21.54f)
                    lineTo(6.29f, 19.56f)
                    lineTo(3.93f, 19.39f)
                    curveTo(3.58f, 19.36f, 3.27f, 19.16f, 3.12f, 18.85f)
                    curveTo(2.96f, 18.54f, 2.97f, 18.17f, 3.15f, 17.87f)
                    lineTo(5.5f, 14.0f)
                    curveTo(5.79f, 13.53f, 6.4f, 13.38f, 6.87f, 13.67f)
                    curveTo(7.34f, 13.96f, 7.49f, 14.57f, 7.2f, 15.04f)
                    lineTo(5.7f, 17.51f)
                    lineTo(6.93f, 17.6f)
                    curveTo(7.24f, 17.62f, 7.52f, 17.79f, 7.69f, 18.05f)
                    lineTo(8.39f, 19.12f)
                    lineTo(9.68f, 17.01f)
                    curveTo(9.97f, 16.54f, 10.59f, 16.39f, 11.05f, 16.68f)
                    curveTo(11.52f, 16.97f, 11.67f, 17.58f, 11.38f, 18.05f)
                    lineTo(9.27f, 21.51f)
                    curveTo(9.09f, 21.8f, 8.77f, 21.98f, 8.43f, 21.99f)
                    // These two one-axis moves take the pen from (8.43, 21.99) exactly back onto
                    // the start point before close(), so no gap is left however small.
                    horizontalLineTo(8.42f)
                    verticalLineTo(22.0f)
                    close()
                }
                // Fourth path: the right tail, roughly the mirror of the left one about x 12.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Starts at the bottom tip (15.58, 22). A 0.02-unit horizontal step to 15.56
                    // comes before the curves that run up the inner side.
                    moveTo(15.58f, 22.0f)
                    horizontalLineTo(15.56f)
                    curveTo(15.21f, 22.0f, 14.9f, 21.81f, 14.72f, 21.51f)
                    lineTo(12.68f, 18.05f)
                    curveTo(12.4f, 17.57f, 12.56f, 16.96f, 13.03f, 16.68f)
                    curveTo(13.5f, 16.4f, 14.12f, 16.56f, 14.4f, 17.03f)
                    lineTo(15.62f, 19.1f)
                    lineTo(16.3f, 18.05f)
                    curveTo(16.47f, 17.79f, 16.75f, 17.62f, 17.06f, 17.6f)
                    lineTo(18.31f, 17.51f)
                    lineTo(16.85f, 15.03f)
                    curveTo(16.57f, 14.55f, 16.73f, 13.94f, 17.2f, 13.66f)
                    curveTo(17.67f, 13.38f, 18.29f, 13.54f, 18.57f, 14.01f)
                    lineTo(20.85f, 17.88f)
                    curveTo(21.03f, 18.18f, 21.03f, 18.55f, 20.87f, 18.85f)
                    curveTo(20.71f, 19.16f, 20.4f, 19.36f, 20.06f, 19.38f)
                    lineTo(17.7f, 19.55f)
                    lineTo(16.41f, 21.53f)
                    curveTo(16.23f, 21.81f, 15.91f, 21.99f, 15.57f, 21.99f)
                    // Returns to the exact start point before closing, matching the way the left
                    // tail ends.
                    lineTo(15.58f, 22.0f)
                    close()
                }
            }
        }.build()
        // The field was assigned by the build just above, so the assertion holds here; later reads
        // take the early return instead.
        return _medal!!
    }

/**
 * Cache for the built icon. It is null until the first read of the getter, then holds the one
 * ImageVector that every later read returns. Being private, it can only be set from this file.
 */
private var _medal: ImageVector? = null
