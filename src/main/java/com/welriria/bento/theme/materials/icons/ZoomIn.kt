/*
 * Builds a 24 by 24 vector icon from four filled black paths the first time the `ZoomIn` property
 * is read, then returns the cached ImageVector from a private file-level field on later reads. The
 * getter checks that field, creates a builder whose 24-unit viewport matches its 24 dp default
 * size, adds the paths in order inside one untransformed group, and stores the built icon before
 * returning it. All four paths share the same black fill, so where they overlap the drawing order
 * does not change the result.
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
 * Cache for the built icon. It stays null until the first read and is set by the also block at the
 * end of the getter.
 */
private var _zoomIn: ImageVector? = null

val ZoomIn: ImageVector
    get() {
        // A cached icon returns at once, skipping all path building below.
        _zoomIn?.let { return it }

        // Because the viewport matches the default size, one path unit is one dp at default size.
        val builder = ImageVector.Builder(
            name = "ZoomIn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        // An identity group with no rotation, unit scale, no translation and an empty clip, so
        // coordinates pass through unchanged.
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
            // A ring centred at (10, 10), drawn as four cubic curves per circle. The outer circle
            // has radius 8 and spans x 2 to 18; the inner circle has radius 6 and spans x 4 to 16.
            // That leaves a band 2 units wide.
            addPath(
                pathData = PathData {
                    moveTo(10f, 18f)
                    curveTo(5.59f, 18f, 2f, 14.41f, 2f, 10f)
                    curveTo(2f, 5.59f, 5.59f, 2f, 10f, 2f)
                    curveTo(14.41f, 2f, 18f, 5.59f, 18f, 10f)
                    curveTo(18f, 14.41f, 14.41f, 18f, 10f, 18f)
                    close()
                    // The inner circle runs top, left, bottom, while the outer runs bottom, left,
                    // top. Under NonZero the opposite windings cancel, so the disc inside stays
                    // empty.
                    moveTo(10f, 4f)
                    curveTo(6.69f, 4f, 4f, 6.69f, 4f, 10f)
                    curveTo(4f, 13.31f, 6.69f, 16f, 10f, 16f)
                    curveTo(13.31f, 16f, 16f, 13.31f, 16f, 10f)
                    curveTo(16f, 6.69f, 13.31f, 4f, 10f, 4f)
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
            // The handle is a rounded bar along the line y = x. It starts at (14.29, 14.3), which
            // lies within the ring band on that diagonal: 10 + 6 × 0.707 ≈ 14.24 and 10 + 8 ×
            // 0.707 ≈ 15.66. The bar therefore joins the ring with no gap, and it runs out to
            // (21.7, 21.71).
            addPath(
                pathData = PathData {
                    moveTo(21f, 22f)
                    curveTo(20.74f, 22f, 20.49f, 21.9f, 20.29f, 21.71f)
                    lineTo(14.29f, 15.71f)
                    curveTo(13.9f, 15.32f, 13.9f, 14.69f, 14.29f, 14.3f)
                    curveTo(14.68f, 13.91f, 15.31f, 13.91f, 15.7f, 14.3f)
                    lineTo(21.7f, 20.3f)
                    curveTo(22.09f, 20.69f, 22.09f, 21.32f, 21.7f, 21.71f)
                    curveTo(21.5f, 21.91f, 21.25f, 22f, 20.99f, 22f)
                    // Stepping from 20.99 to 21 returns to the start x before close, closing the
                    // 0.01 gap.
                    horizontalLineTo(21f)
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
            // The vertical bar of the plus spans x 9 to 11 and y 5.5 to 14.5. Each end is a
            // half-round cap of radius 1 centred on x 10, the ring's centre line.
            addPath(
                pathData = PathData {
                    moveTo(10f, 14.5f)
                    curveTo(9.45f, 14.5f, 9f, 14.05f, 9f, 13.5f)
                    verticalLineTo(6.5f)
                    curveTo(9f, 5.95f, 9.45f, 5.5f, 10f, 5.5f)
                    curveTo(10.55f, 5.5f, 11f, 5.95f, 11f, 6.5f)
                    verticalLineTo(13.5f)
                    curveTo(11f, 14.05f, 10.55f, 14.5f, 10f, 14.5f)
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
            // The horizontal bar spans y 9 to 11 and x 5.5 to 14.5 and crosses the vertical bar at
            // (10, 10). Both bars fit inside the empty disc, since 14.5 - 10 = 4.5 is less than
            // the inner radius 6.
            addPath(
                pathData = PathData {
                    moveTo(13.5f, 11f)
                    horizontalLineTo(6.5f)
                    curveTo(5.95f, 11f, 5.5f, 10.55f, 5.5f, 10f)
                    curveTo(5.5f, 9.45f, 5.95f, 9f, 6.5f, 9f)
                    horizontalLineTo(13.5f)
                    curveTo(14.05f, 9f, 14.5f, 9.45f, 14.5f, 10f)
                    curveTo(14.5f, 10.55f, 14.05f, 11f, 13.5f, 11f)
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
        // The icon is built once per cache miss. The also block caches it before returning, so
        // later reads take the early return.
        return builder.build().also { _zoomIn = it }
    }
