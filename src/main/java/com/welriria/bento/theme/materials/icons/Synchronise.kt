/*
 * Builds a 24 by 24 vector icon of two curved arrows and caches it in _synchronise. The public
 * Synchronise getter creates the ImageVector through the Compose builder on the first read and
 * returns the stored object on later reads. The two NonZero paths are close to 180-degree
 * rotations of each other about the centre (12, 12); for example, (3, 4.99) in the first path maps
 * to (21, 19.01) in the second.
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

public val Synchronise: ImageVector
    get() {
        // A vector stored by an earlier read is returned directly, so the curves below are
        // evaluated only once while the cache holds a value.
        if (_synchronise != null) {
            return _synchronise!!
        }
        _synchronise = Builder(name = "Synchronise", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // The upper shape is a band that starts at the right edge near (20, 11.99) and
                // arcs up and over to the left. It ends in a corner hook whose arms run along y
                // 9.99 from x 8 to 4 and along x 3 up to y 4.99.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(20.0f, 11.99f)
                    curveTo(19.51f, 11.99f, 19.08f, 11.63f, 19.01f, 11.13f)
                    curveTo(18.47f, 7.25f, 14.88f, 4.54f, 11.0f, 5.07f)
                    curveTo(9.05f, 5.34f, 7.31f, 6.42f, 6.19f, 7.99f)
                    // The inner edge of the arc stops at (6.19, 7.99); this line and the next two
                    // curves draw the horizontal arm of the hook.
                    horizontalLineTo(8.0f)
                    curveTo(8.55f, 7.99f, 9.0f, 8.44f, 9.0f, 8.99f)
                    curveTo(9.0f, 9.54f, 8.55f, 9.99f, 8.0f, 9.99f)
                    horizontalLineTo(4.0f)
                    curveTo(3.45f, 9.99f, 3.0f, 9.54f, 3.0f, 8.99f)
                    verticalLineTo(4.99f)
                    curveTo(3.0f, 4.43f, 3.45f, 3.99f, 4.0f, 3.99f)
                    curveTo(4.55f, 3.99f, 5.0f, 4.44f, 5.0f, 4.99f)
                    // After the vertical arm, the outline climbs back to y 6.27 and follows the
                    // outer edge of the arc across to x 20.99.
                    verticalLineTo(6.27f)
                    curveTo(6.43f, 4.56f, 8.47f, 3.4f, 10.72f, 3.09f)
                    curveTo(15.7f, 2.4f, 20.3f, 5.88f, 20.99f, 10.85f)
                    curveTo(21.07f, 11.4f, 20.68f, 11.9f, 20.14f, 11.98f)
                    curveTo(20.09f, 11.98f, 20.05f, 11.98f, 20.0f, 11.98f)
                    verticalLineTo(11.99f)
                    close()
                }
                // The lower shape's arc runs from the left edge near (3, 13.15), passes under the
                // centre and ends in a hook at the bottom right, with arms along y 14.01 and x 21.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(12.02f, 21.0f)
                    curveTo(7.55f, 21.0f, 3.64f, 17.7f, 3.0f, 13.15f)
                    curveTo(2.92f, 12.6f, 3.31f, 12.1f, 3.85f, 12.02f)
                    curveTo(4.4f, 11.94f, 4.9f, 12.33f, 4.98f, 12.87f)
                    curveTo(5.52f, 16.75f, 9.11f, 19.46f, 12.99f, 18.93f)
                    curveTo(14.94f, 18.66f, 16.68f, 17.58f, 17.8f, 16.01f)
                    horizontalLineTo(15.99f)
                    curveTo(15.44f, 16.01f, 14.99f, 15.56f, 14.99f, 15.01f)
                    curveTo(14.99f, 14.46f, 15.44f, 14.01f, 15.99f, 14.01f)
                    horizontalLineTo(19.47f)
                    // This tiny curve from x 19.47 to 19.52 stays on y 14.01, so the top edge of
                    // the horizontal arm remains straight.
                    curveTo(19.47f, 14.01f, 19.5f, 14.01f, 19.52f, 14.01f)
                    horizontalLineTo(20.0f)
                    curveTo(20.55f, 14.01f, 21.0f, 14.46f, 21.0f, 15.01f)
                    verticalLineTo(19.01f)
                    curveTo(21.0f, 19.56f, 20.55f, 20.01f, 20.0f, 20.01f)
                    curveTo(19.45f, 20.01f, 19.0f, 19.56f, 19.0f, 19.01f)
                    verticalLineTo(17.73f)
                    curveTo(17.57f, 19.44f, 15.53f, 20.59f, 13.28f, 20.91f)
                    curveTo(12.86f, 20.97f, 12.44f, 21.0f, 12.02f, 21.0f)
                    close()
                }
            }
        }
        .build()
        // The builder result was just assigned, so the non-null assertion holds.
        return _synchronise!!
    }

/**
 * Backing store for the getter; it is null until the first read.
 */
private var _synchronise: ImageVector? = null
