/*
 * Builds a 24 by 24 vector icon from two filled black paths the first time the `Whatsapp` property
 * is read, and keeps it in a private file-level field so later reads return the same ImageVector
 * without rebuilding. The getter checks that field first. On a miss it creates a builder whose
 * viewport matches its default size, adds both paths inside one untransformed group, and stores
 * the built result before returning it.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp

/**
 * Cache for the built icon. It stays null until the getter first runs and is set by the also block
 * at its end.
 */
private var _whatsapp: ImageVector? = null

val Whatsapp: ImageVector
    get() {
        // Returning early on a cached value skips every path command below, so only the first read
        // pays the build cost.
        _whatsapp?.let { return it }

        // The 24 by 24 viewport equals the 24.dp default size, so at default size a coordinate
        // such as 12.01 lands 12.01 dp from the left edge.
        val builder = ImageVector.Builder(
            name = "Whatsapp",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        // Zero rotation, unit scale, zero translation and an empty clip path leave every path
        // drawn in plain viewport coordinates.
        builder.group(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = EmptyPath,
        ) {
            // The outer subpath runs bottom, left, top, right. The second subpath runs the other
            // way round, so under the NonZero fill rule their windings cancel inside it and only a
            // ring about 2 units wide is filled (left edges at x 2.15 and 4.12).
            addPath(
                pathData = PathData {
                    moveTo(12.01f, 22f)
                    curveTo(10.62f, 22f, 9.22f, 21.71f, 7.92f, 21.12f)
                    // The line to (3.18, 21.96), the two tight curves and the line up to (3.52,
                    // 17.28) form the pointed tail at the lower left.
                    lineTo(3.18f, 21.96f)
                    curveTo(2.82f, 22.03f, 2.45f, 21.88f, 2.22f, 21.6f)
                    curveTo(1.99f, 21.32f, 1.94f, 20.92f, 2.09f, 20.58f)
                    lineTo(3.52f, 17.28f)
                    curveTo(2.21f, 15.19f, 1.73f, 12.73f, 2.15f, 10.29f)
                    curveTo(2.61f, 7.66f, 4.06f, 5.36f, 6.25f, 3.82f)
                    curveTo(10.76f, 0.64f, 17.01f, 1.73f, 20.18f, 6.24f)
                    curveTo(23.35f, 10.75f, 22.27f, 17f, 17.76f, 20.17f)
                    curveTo(16.04f, 21.38f, 14.03f, 22f, 12f, 22f)
                    // Stepping from x 12 to the start x 12.01 ends the contour exactly where it
                    // began before close.
                    horizontalLineTo(12.01f)
                    close()
                    moveTo(8.05f, 19.08f)
                    curveTo(8.2f, 19.08f, 8.35f, 19.11f, 8.49f, 19.18f)
                    curveTo(11.11f, 20.47f, 14.23f, 20.22f, 16.61f, 18.54f)
                    curveTo(20.22f, 16f, 21.08f, 11f, 18.54f, 7.39f)
                    curveTo(17.31f, 5.64f, 15.47f, 4.48f, 13.37f, 4.11f)
                    curveTo(11.26f, 3.74f, 9.14f, 4.22f, 7.4f, 5.45f)
                    curveTo(5.65f, 6.68f, 4.49f, 8.52f, 4.12f, 10.62f)
                    curveTo(3.75f, 12.72f, 4.23f, 14.85f, 5.46f, 16.59f)
                    curveTo(5.66f, 16.88f, 5.7f, 17.24f, 5.56f, 17.56f)
                    // These two lines rebuild the tail from the inside, one unit or so in from the
                    // outer corner, so the tail stays hollow like the ring.
                    lineTo(4.65f, 19.65f)
                    lineTo(7.86f, 19.08f)
                    curveTo(7.92f, 19.07f, 7.98f, 19.06f, 8.04f, 19.06f)
                    lineTo(8.05f, 19.08f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )
            // A solid shape inside the hollow area. Its two ends are round caps of radius 1.5:
            // from (8, 8.98) the curve reaches (9.5, 7.48), and 9.5 - 8 = 1.5.
            addPath(
                pathData = PathData {
                    moveTo(15f, 15.98f)
                    horizontalLineTo(14f)
                    curveTo(10.69f, 15.98f, 8f, 13.29f, 8f, 9.98f)
                    verticalLineTo(8.98f)
                    curveTo(8f, 8.15f, 8.67f, 7.48f, 9.5f, 7.48f)
                    curveTo(10.33f, 7.48f, 11f, 8.15f, 11f, 8.98f)
                    verticalLineTo(9.98f)
                    curveTo(11f, 10.55f, 10.69f, 11.04f, 10.22f, 11.29f)
                    // This curve from (10.22, 11.29) to (12.68, 13.75) cuts a concave bend that
                    // joins the two rounded ends.
                    curveTo(10.62f, 12.44f, 11.53f, 13.35f, 12.68f, 13.75f)
                    curveTo(12.93f, 13.29f, 13.43f, 12.97f, 13.99f, 12.97f)
                    horizontalLineTo(14.99f)
                    curveTo(15.82f, 12.97f, 16.49f, 13.64f, 16.49f, 14.47f)
                    curveTo(16.49f, 15.3f, 15.82f, 15.97f, 14.99f, 15.97f)
                    lineTo(15f, 15.98f)
                    close()
                },
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )
        }
        // build() runs only on a cache miss. The also block stores the result before it is
        // returned, so the next read takes the early return.
        return builder.build().also { _whatsapp = it }
    }
