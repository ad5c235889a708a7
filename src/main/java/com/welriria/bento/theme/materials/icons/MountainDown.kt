/*
 * Builds an icon of a downward arrow inside a single-peaked outline on the first read, caches it
 * in a private nullable variable, and returns that same ImageVector on later reads. The 24 by 24
 * dp image, over a 24 by 24 unit viewport, has one group holding three filled paths drawn in
 * order: the arrow's stem, its head, and the outline. Each path is filled on its own, so the hole
 * in the outline does not clear the arrow shapes that lie inside it.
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

val MountainDown: ImageVector
    get() {
        // A cached image is returned as is, so repeated reads skip rebuilding the paths.
        if (_mountainDown != null) {
            return _mountainDown!!
        }
        _mountainDown = Builder(
            name = "MountainDown", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            group {
                // The stem is a bar two units wide, from x = 11 to 13, spanning y = 9 to 18, with
                // both ends rounded by curves of radius 1.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(12.0f, 18.0f)
                    curveTo(11.45f, 18.0f, 11.0f, 17.55f, 11.0f, 17.0f)
                    verticalLineTo(10.0f)
                    curveTo(11.0f, 9.45f, 11.45f, 9.0f, 12.0f, 9.0f)
                    curveTo(12.55f, 9.0f, 13.0f, 9.45f, 13.0f, 10.0f)
                    verticalLineTo(17.0f)
                    curveTo(13.0f, 17.55f, 12.55f, 18.0f, 12.0f, 18.0f)
                    close()
                }
                // The arrowhead has two arms at 45 degrees. For example, from (10.2, 13.8) to
                // (11.99, 15.59) is 1.79 across and 1.79 down. The arms meet at (12, 18), where
                // the stem also ends, and their outer ends are rounded.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(12.0f, 18.0f)
                    curveTo(11.74f, 18.0f, 11.49f, 17.9f, 11.29f, 17.71f)
                    lineTo(8.79f, 15.21f)
                    curveTo(8.4f, 14.82f, 8.4f, 14.19f, 8.79f, 13.8f)
                    curveTo(9.18f, 13.41f, 9.81f, 13.41f, 10.2f, 13.8f)
                    lineTo(11.99f, 15.59f)
                    lineTo(13.78f, 13.8f)
                    curveTo(14.17f, 13.41f, 14.8f, 13.41f, 15.19f, 13.8f)
                    curveTo(15.58f, 14.19f, 15.58f, 14.82f, 15.19f, 15.21f)
                    lineTo(12.69f, 17.71f)
                    curveTo(12.49f, 17.91f, 12.24f, 18.0f, 11.98f, 18.0f)
                    // The last curve ends at (11.98, 18); this step returns to the start x of 12
                    // before close().
                    horizontalLineTo(12.0f)
                    close()
                }
                // In the outline path, the outer subpath runs left along the base at y = 21, up to
                // a rounded apex near (12, 3.47), and back down the right side.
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
                    curveTo(2.65f, 21.0f, 2.33f, 20.82f, 2.15f, 20.53f)
                    curveTo(1.97f, 20.24f, 1.95f, 19.87f, 2.11f, 19.56f)
                    lineTo(9.32f, 5.13f)
                    curveTo(9.83f, 4.11f, 10.86f, 3.47f, 12.0f, 3.47f)
                    curveTo(13.14f, 3.47f, 14.17f, 4.11f, 14.68f, 5.13f)
                    lineTo(21.89f, 19.56f)
                    curveTo(22.05f, 19.87f, 22.03f, 20.24f, 21.85f, 20.53f)
                    curveTo(21.67f, 20.82f, 21.35f, 21.0f, 21.0f, 21.0f)
                    close()
                    // This inner subpath goes rightwards along y = 19 and up to the apex, opposite
                    // to the outer one. Under NonZero the area it encloses is not filled, which
                    // leaves a border about two units thick.
                    moveTo(4.62f, 19.0f)
                    horizontalLineTo(19.38f)
                    lineTo(12.89f, 6.02f)
                    curveTo(12.54f, 5.33f, 11.45f, 5.33f, 11.1f, 6.02f)
                    lineTo(4.62f, 19.0f)
                    close()
                }
            }
        }.build()
        // The cache was assigned just above in this call, so the !! holds here.
        return _mountainDown!!
    }

private var _mountainDown: ImageVector? = null
