/*
 * Provides a two-peaked outline icon as a top-level property. Its getter builds the ImageVector on
 * the first read, stores it in the private nullable cache, and returns that same instance on each
 * later read. The image holds one group with one filled path made of two closed subpaths. The
 * NonZero rule leaves the area between them unfilled, so only a border is painted.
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

val Mountain: ImageVector
    get() {
        if (_mountain != null) {
            return _mountain!!
        }
        // The viewport matches the default size, so one path unit is one dp when drawn at 24 dp;
        // at 48 dp each unit becomes 2 dp.
        _mountain = Builder(
            name = "Mountain", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            group {
                // The stroke is null, so the width, cap, join and miter values have no visible
                // effect; only the solid fill is painted.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(21.0f, 21.0f)
                    horizontalLineTo(3.0f)
                    curveTo(2.66f, 21.0f, 2.35f, 20.83f, 2.16f, 20.55f)
                    curveTo(1.97f, 20.27f, 1.94f, 19.91f, 2.08f, 19.6f)
                    lineTo(6.7f, 8.98f)
                    curveTo(7.09f, 8.07f, 7.86f, 7.51f, 8.75f, 7.46f)
                    curveTo(9.28f, 7.44f, 9.79f, 7.61f, 10.21f, 7.94f)
                    lineTo(11.43f, 5.41f)
                    curveTo(11.85f, 4.54f, 12.65f, 4.0f, 13.52f, 4.0f)
                    horizontalLineTo(13.55f)
                    curveTo(14.44f, 4.01f, 15.25f, 4.59f, 15.65f, 5.5f)
                    lineTo(21.91f, 19.6f)
                    curveTo(22.05f, 19.91f, 22.02f, 20.27f, 21.83f, 20.55f)
                    curveTo(21.65f, 20.83f, 21.33f, 21.01f, 20.99f, 21.01f)
                    lineTo(21.0f, 21.0f)
                    close()
                    // This inner subpath runs rightwards along y = 19 and then up, opposite in
                    // direction to the outer one. Under NonZero their windings cancel, so the
                    // enclosed area stays empty and leaves a border about two units thick.
                    moveTo(4.53f, 19.0f)
                    horizontalLineTo(19.47f)
                    lineTo(13.83f, 6.31f)
                    curveTo(13.73f, 6.08f, 13.6f, 6.0f, 13.53f, 6.0f)
                    curveTo(13.47f, 6.0f, 13.32f, 6.11f, 13.23f, 6.28f)
                    lineTo(11.27f, 10.34f)
                    curveTo(11.11f, 10.68f, 10.77f, 10.9f, 10.39f, 10.9f)
                    curveTo(10.05f, 10.92f, 9.67f, 10.71f, 9.49f, 10.38f)
                    lineTo(9.12f, 9.7f)
                    curveTo(9.04f, 9.55f, 8.94f, 9.46f, 8.84f, 9.46f)
                    curveTo(8.76f, 9.46f, 8.63f, 9.55f, 8.54f, 9.77f)
                    lineTo(4.53f, 19.0f)
                    close()
                }
            }
        }.build()
        // The cache was assigned just above in this same call, so it is non-null here.
        return _mountain!!
    }

private var _mountain: ImageVector? = null
