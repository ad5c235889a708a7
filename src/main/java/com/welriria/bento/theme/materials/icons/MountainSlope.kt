/*
 * Builds an icon of a two-peaked outline with a winding band across it on the first read, caches
 * the ImageVector in a private nullable variable, and returns that instance on later reads. The 24
 * by 24 dp image, over a 24 by 24 unit viewport, holds one group with two filled paths: the
 * outline, whose inner subpath cuts a hole, and the band. Because the band is a separate path, the
 * outline's hole does not clear it, and where the two overlap both paint the same opaque black.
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

val MountainSlope: ImageVector
    get() {
        // A cached image is returned as is, so repeated reads skip rebuilding the paths.
        if (_mountainSlope != null) {
            return _mountainSlope!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at 24 dp.
        _mountainSlope = Builder(
            name = "MountainSlope", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The outer subpath runs left along the base at y = 21, up over a lower peak
                    // near (8.75, 7.46) and a higher one near (13.55, 4), then down the right
                    // side.
                    moveTo(21.0f, 21.0f)
                    horizontalLineTo(3.0f)
                    curveTo(2.66f, 21.0f, 2.35f, 20.83f, 2.16f, 20.55f)
                    curveTo(1.97f, 20.27f, 1.94f, 19.91f, 2.08f, 19.6f)
                    lineTo(6.7f, 8.98f)
                    curveTo(7.09f, 8.07f, 7.86f, 7.5f, 8.75f, 7.46f)
                    curveTo(9.3f, 7.45f, 9.79f, 7.61f, 10.21f, 7.94f)
                    lineTo(11.43f, 5.41f)
                    curveTo(11.85f, 4.53f, 12.7f, 4.0f, 13.55f, 4.0f)
                    curveTo(14.44f, 4.01f, 15.25f, 4.59f, 15.65f, 5.5f)
                    lineTo(21.91f, 19.6f)
                    curveTo(22.05f, 19.91f, 22.02f, 20.27f, 21.83f, 20.55f)
                    curveTo(21.65f, 20.83f, 21.33f, 21.01f, 20.99f, 21.01f)
                    lineTo(21.0f, 21.0f)
                    close()
                    // This inner subpath runs rightwards along y = 19 and up, opposite to the
                    // outer one. Under NonZero the enclosed area is left unfilled, so only a
                    // border about two units thick is drawn.
                    moveTo(4.53f, 19.0f)
                    horizontalLineTo(19.47f)
                    lineTo(13.83f, 6.31f)
                    curveTo(13.73f, 6.08f, 13.6f, 6.0f, 13.53f, 6.0f)
                    curveTo(13.43f, 6.0f, 13.32f, 6.11f, 13.24f, 6.28f)
                    lineTo(11.28f, 10.34f)
                    curveTo(11.12f, 10.68f, 10.78f, 10.9f, 10.41f, 10.91f)
                    curveTo(10.03f, 10.91f, 9.69f, 10.72f, 9.51f, 10.39f)
                    lineTo(9.14f, 9.71f)
                    curveTo(9.06f, 9.56f, 8.96f, 9.46f, 8.86f, 9.47f)
                    curveTo(8.78f, 9.47f, 8.65f, 9.56f, 8.56f, 9.78f)
                    lineTo(4.53f, 19.0f)
                    close()
                }
                // The band starts at (17.56, 21) and is two units wide at its base, where x runs
                // from 16.56 to 18.55. It zigzags left to about x = 7.7, right to about x = 15.4,
                // then left to a rounded end near (10.1, 12.3). Its other edge then retraces the
                // zigzag back down to (18.55, 20.01).
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(17.56f, 21.0f)
                    curveTo(17.01f, 21.0f, 16.56f, 20.55f, 16.56f, 20.0f)
                    curveTo(16.56f, 18.97f, 13.84f, 18.5f, 12.03f, 18.19f)
                    curveTo(9.7f, 17.78f, 7.68f, 17.43f, 7.68f, 15.78f)
                    curveTo(7.68f, 14.46f, 9.22f, 14.21f, 11.36f, 13.86f)
                    curveTo(11.6f, 13.82f, 11.89f, 13.77f, 12.19f, 13.72f)
                    curveTo(11.81f, 13.62f, 11.38f, 13.52f, 10.97f, 13.46f)
                    curveTo(10.43f, 13.38f, 10.05f, 12.86f, 10.14f, 12.32f)
                    curveTo(10.22f, 11.78f, 10.73f, 11.4f, 11.28f, 11.49f)
                    curveTo(13.99f, 11.91f, 15.37f, 12.73f, 15.37f, 13.92f)
                    curveTo(15.37f, 15.24f, 13.83f, 15.49f, 11.69f, 15.84f)
                    curveTo(11.48f, 15.88f, 11.22f, 15.92f, 10.96f, 15.96f)
                    curveTo(11.43f, 16.06f, 11.95f, 16.15f, 12.37f, 16.22f)
                    curveTo(15.12f, 16.7f, 18.55f, 17.3f, 18.55f, 20.01f)
                    curveTo(18.55f, 20.56f, 18.1f, 21.01f, 17.55f, 21.01f)
                    // The last curve ends at (17.55, 21.01); this step returns to the start point
                    // (17.56, 21) before close().
                    lineTo(17.56f, 21.0f)
                    close()
                }
            }
        }.build()
        // The cache was assigned just above in this call, so it is non-null here.
        return _mountainSlope!!
    }

private var _mountainSlope: ImageVector? = null
