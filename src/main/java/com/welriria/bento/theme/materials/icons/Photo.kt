/*
 * Builds a 24 by 24 vector image on first read and returns the same object on every later read.
 * The image is a rounded square frame holding a small ring in the upper right and two peaked bands
 * across the lower half. The getter checks a private file-level cache and runs the builder only
 * while that cache is null. The four filled paths all use opaque black and non-zero filling, and
 * the holes in the frame and ring come from inner subpaths wound against their outer ones.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of Photo, then holds the built image; nothing in this file clears or
 * replaces it.
 */
private var _photo: ImageVector? = null

val Photo: ImageVector
    get() {
        // The `!!` is required because Kotlin will not smart-cast a mutable top-level property
        // after a null check.
        if (_photo != null) {
            return _photo!!
        }
        // Viewport and default size are both 24, so at default size one path unit is one dp, and
        // drawn larger every coordinate scales by the same factor.
        _photo = ImageVector.Builder(
            name = "Photo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Larger band: a round-ended shape that rises from near (2.3, 17) to a rounded peak
            // near (9.5, 11) and falls back to (16, 18).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.0f, 18.0f)
                curveTo(15.74f, 18.0f, 15.49f, 17.9f, 15.29f, 17.71f)
                // The edges run at 45 degrees, and the parallel pair through (10.29, 12.71) and
                // (11.7, 11.29) sits about 1.41 apart on each axis, so the band is about 2 units
                // thick.
                lineTo(10.29f, 12.71f)
                curveTo(9.76f, 12.2f, 9.24f, 12.2f, 8.69f, 12.72f)
                lineTo(3.71f, 17.71f)
                curveTo(3.32f, 18.1f, 2.69f, 18.1f, 2.3f, 17.71f)
                curveTo(1.91f, 17.32f, 1.91f, 16.69f, 2.3f, 16.3f)
                lineTo(7.3f, 11.3f)
                curveTo(8.62f, 10.02f, 10.39f, 10.02f, 11.7f, 11.29f)
                lineTo(16.71f, 16.3f)
                curveTo(17.1f, 16.69f, 17.1f, 17.32f, 16.71f, 17.71f)
                curveTo(16.51f, 17.91f, 16.26f, 18.0f, 16.0f, 18.0f)
                close()
            }
            // Smaller band with the same build, running from near (13.3, 15) over a peak near
            // (16.5, 12.5) down to (21, 18).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.0f, 18.0f)
                curveTo(20.74f, 18.0f, 20.49f, 17.9f, 20.29f, 17.71f)
                lineTo(17.29f, 14.71f)
                curveTo(16.76f, 14.2f, 16.24f, 14.2f, 15.69f, 14.72f)
                lineTo(14.7f, 15.71f)
                curveTo(14.31f, 16.1f, 13.68f, 16.1f, 13.29f, 15.71f)
                curveTo(12.9f, 15.32f, 12.9f, 14.69f, 13.29f, 14.3f)
                lineTo(14.29f, 13.3f)
                curveTo(15.62f, 12.02f, 17.38f, 12.02f, 18.69f, 13.29f)
                lineTo(21.7f, 16.3f)
                curveTo(22.09f, 16.69f, 22.09f, 17.32f, 21.7f, 17.71f)
                curveTo(21.5f, 17.91f, 21.25f, 18.0f, 20.99f, 18.0f)
                horizontalLineTo(21.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer circle of the ring, centred at (16, 8) with radius 3 and traced bottom,
                // left, top, right.
                moveTo(16.0f, 11.0f)
                curveTo(14.35f, 11.0f, 13.0f, 9.65f, 13.0f, 8.0f)
                curveTo(13.0f, 6.35f, 14.35f, 5.0f, 16.0f, 5.0f)
                curveTo(17.65f, 5.0f, 19.0f, 6.35f, 19.0f, 8.0f)
                curveTo(19.0f, 9.65f, 17.65f, 11.0f, 16.0f, 11.0f)
                close()
                // Inner circle of radius 1 is traced top, left, bottom, right, the reverse
                // direction, so its winding cancels the outer one and leaves a ring 2 units wide.
                moveTo(16.0f, 7.0f)
                curveTo(15.45f, 7.0f, 15.0f, 7.45f, 15.0f, 8.0f)
                curveTo(15.0f, 8.55f, 15.45f, 9.0f, 16.0f, 9.0f)
                curveTo(16.55f, 9.0f, 17.0f, 8.55f, 17.0f, 8.0f)
                curveTo(17.0f, 7.45f, 16.55f, 7.0f, 16.0f, 7.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer rounded square from (2, 2) to (22, 22) with corner radius 4, traced left
                // along the bottom, then up, right and down.
                moveTo(18.0f, 22.0f)
                horizontalLineTo(6.0f)
                curveTo(3.79f, 22.0f, 2.0f, 20.21f, 2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 3.79f, 3.79f, 2.0f, 6.0f, 2.0f)
                horizontalLineTo(18.0f)
                curveTo(20.21f, 2.0f, 22.0f, 3.79f, 22.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 20.21f, 20.21f, 22.0f, 18.0f, 22.0f)
                close()
                // Inner square from (4, 4) to (20, 20) with radius 2 runs the opposite way round,
                // so non-zero filling leaves only a frame 2 units wide; if both subpaths ran the
                // same way, the whole square would be filled.
                moveTo(6.0f, 4.0f)
                curveTo(4.9f, 4.0f, 4.0f, 4.9f, 4.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(4.0f, 19.1f, 4.9f, 20.0f, 6.0f, 20.0f)
                horizontalLineTo(18.0f)
                curveTo(19.1f, 20.0f, 20.0f, 19.1f, 20.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 4.9f, 19.1f, 4.0f, 18.0f, 4.0f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()

        return _photo!!
    }
