/*
 * Builds a 24 by 24 vector icon of a padlock inside a shield outline on first read and caches it
 * in a private field, the same way List.kt does. The LockBadge getter returns _lockBadge when it
 * is set and otherwise builds, stores and returns the vector. Three filled black paths make the
 * padlock body, its shackle and the shield. Two of them use a second subpath that winds opposite
 * to the first, and under NonZero that leaves the inside empty.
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

/**
 * Reads after the first return the cached instance; only the first read runs the builder.
 */
val LockBadge: ImageVector
    get() {
        if (_lockBadge != null) {
            return _lockBadge!!
        }
        // As in List, the viewport is 24 units square, matching the 24dp default size, so one unit
        // draws as 1dp unless the icon is drawn at another size.
        _lockBadge = Builder(name = "LockBadge", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // Padlock body: the outer subpath is a rounded rectangle from x 8 to 16 and y 8.6
                // to 16, with corner radius 1, traced clockwise on screen (left along the bottom,
                // up the left side).
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(15.0f, 16.0f)
                    horizontalLineTo(9.0f)
                    curveTo(8.45f, 16.0f, 8.0f, 15.55f, 8.0f, 15.0f)
                    verticalLineTo(9.6f)
                    curveTo(8.0f, 9.05f, 8.45f, 8.6f, 9.0f, 8.6f)
                    horizontalLineTo(15.0f)
                    curveTo(15.55f, 8.6f, 16.0f, 9.05f, 16.0f, 9.6f)
                    verticalLineTo(15.0f)
                    curveTo(16.0f, 15.55f, 15.55f, 16.0f, 15.0f, 16.0f)
                    close()
                    // The inner rectangle from x 10 to 14 and y 10.6 to 14 is traced
                    // counterclockwise, the opposite way to the outer one, so NonZero leaves it
                    // unfilled. What remains is a frame 2 units thick on each side, for example 8
                    // to 10 on the left and 14 to 16 at the bottom.
                    moveTo(10.0f, 14.0f)
                    horizontalLineTo(14.0f)
                    verticalLineTo(10.6f)
                    horizontalLineTo(10.0f)
                    verticalLineTo(14.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Shackle: a U shape whose arms run from x 9 to 11 and from 13 to 15. The
                    // outer arch tops out near y 5 and the inner arch near y 7, making it about 2
                    // units thick. The arms end near y 10.6 with rounded feet and overlap the
                    // body's top band, which spans y 8.6 to 10.6.
                    moveTo(14.0f, 10.6f)
                    curveTo(13.45f, 10.6f, 13.0f, 10.16f, 13.0f, 9.61f)
                    verticalLineTo(7.85f)
                    curveTo(12.99f, 7.38f, 12.54f, 7.01f, 11.99f, 7.01f)
                    curveTo(11.44f, 7.01f, 11.0f, 7.39f, 11.0f, 7.85f)
                    verticalLineTo(9.61f)
                    curveTo(11.0f, 10.16f, 10.55f, 10.61f, 10.0f, 10.61f)
                    curveTo(9.45f, 10.61f, 9.0f, 10.16f, 9.0f, 9.61f)
                    verticalLineTo(7.85f)
                    curveTo(9.0f, 6.29f, 10.34f, 5.01f, 11.99f, 5.01f)
                    curveTo(13.64f, 5.01f, 14.98f, 6.28f, 14.98f, 7.85f)
                    verticalLineTo(9.61f)
                    curveTo(15.0f, 10.16f, 14.55f, 10.61f, 14.0f, 10.62f)
                    verticalLineTo(10.6f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Shield outer edge: from the bottom point at (12,22) the path rises along the
                    // left side at x 3, crosses the top near y 2, runs down the right side at x 21
                    // and meets the bottom again.
                    moveTo(12.0f, 22.0f)
                    curveTo(11.83f, 22.0f, 11.66f, 21.96f, 11.51f, 21.87f)
                    curveTo(11.39f, 21.81f, 8.68f, 20.29f, 7.3f, 19.13f)
                    curveTo(4.69f, 16.93f, 3.02f, 13.75f, 3.0f, 11.01f)
                    curveTo(3.0f, 9.96f, 3.0f, 8.73f, 3.0f, 7.5f)
                    curveTo(3.0f, 6.27f, 3.01f, 5.05f, 3.0f, 4.01f)
                    curveTo(3.0f, 3.59f, 3.25f, 3.22f, 3.64f, 3.07f)
                    curveTo(5.29f, 2.44f, 8.28f, 2.05f, 11.84f, 2.0f)
                    curveTo(15.16f, 1.95f, 18.5f, 2.38f, 20.35f, 3.06f)
                    curveTo(20.74f, 3.2f, 21.0f, 3.57f, 21.0f, 3.99f)
                    curveTo(21.0f, 5.03f, 21.0f, 6.27f, 21.0f, 7.5f)
                    curveTo(21.0f, 8.73f, 21.0f, 9.95f, 21.0f, 10.99f)
                    curveTo(21.02f, 14.27f, 18.89f, 17.3f, 16.88f, 19.03f)
                    curveTo(15.46f, 20.25f, 12.59f, 21.81f, 12.47f, 21.88f)
                    curveTo(12.32f, 21.96f, 12.16f, 22.0f, 11.99f, 22.0f)
                    horizontalLineTo(12.0f)
                    close()
                    // Shield inner edge: this subpath runs down the left side at x 5.01, through
                    // the inner bottom point near (12.02,19.86), up the right side at x 19.01 and
                    // back across the top. Its direction is the reverse of the outer edge, so
                    // NonZero leaves it hollow and the shield draws as an outline about 2 units
                    // wide.
                    moveTo(5.01f, 4.73f)
                    curveTo(5.01f, 5.6f, 5.01f, 6.55f, 5.01f, 7.51f)
                    curveTo(5.01f, 8.74f, 5.01f, 9.96f, 5.01f, 11.0f)
                    curveTo(5.02f, 13.15f, 6.45f, 15.79f, 8.56f, 17.57f)
                    curveTo(9.5f, 18.36f, 11.19f, 19.38f, 12.02f, 19.86f)
                    curveTo(12.87f, 19.38f, 14.64f, 18.34f, 15.54f, 17.57f)
                    curveTo(17.68f, 15.72f, 19.02f, 13.16f, 19.01f, 11.02f)
                    curveTo(19.01f, 9.98f, 19.01f, 8.74f, 19.01f, 7.51f)
                    curveTo(19.01f, 6.56f, 19.01f, 5.61f, 19.01f, 4.75f)
                    curveTo(17.49f, 4.33f, 14.88f, 3.98f, 11.87f, 4.02f)
                    curveTo(9.07f, 4.05f, 6.54f, 4.33f, 5.01f, 4.74f)
                    verticalLineTo(4.73f)
                    close()
                }
            }
        }.build()
        // _lockBadge was assigned just above, so the assertion returns the new instance.
        return _lockBadge!!
    }

/**
 * Cache behind the LockBadge getter; it is null until the first read, and only this file can set
 * it.
 */
private var _lockBadge: ImageVector? = null
