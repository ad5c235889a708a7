/*
 * Defines a 24×24 dp trolley-with-checkmark icon as a Compose ImageVector, built on the first read
 * of TrolleyTick and cached in a private field for later reads. Five solid black NonZero paths are
 * drawn in a 24×24 viewport: the tick, a body frame with its top-right corner cut away, a handle
 * and two wheels. The trolley parts are those of Trolley moved 1 unit left (body x 4 to 18, handle
 * x 8 to 14, wheels at x 8 and 14). That shift, together with the cut corner, leaves room on the
 * right where the tick's long arm rises out of the frame.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first builds the vector; afterwards it keeps that instance, and nothing
 * else in this file writes it.
 */
private var _trolleyTick: ImageVector? = null

val TrolleyTick: ImageVector
    get() {
        // Returns the cached icon, so the five paths are built only on the first read.
        if (_trolleyTick != null) {
            return _trolleyTick!!
        }
        // Default size and viewport are both 24, so the coordinates below read directly as dp at
        // default size.
        _trolleyTick = Builder(
            name = "TrolleyTick", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The tick is one filled outline. Starting at its bottom vertex near (11, 16), it
                // runs up the short arm to a rounded end around (9, 12), back down to the inner
                // corner at (11.03, 13.22), then up the long arm to a rounded end around (18, 5)
                // and back to the vertex, giving strokes about 2 units thick.
                moveTo(11.0f, 16.0f)
                horizontalLineTo(10.99f)
                curveTo(10.66f, 16.0f, 10.35f, 15.83f, 10.17f, 15.55f)
                lineTo(8.17f, 12.55f)
                curveTo(7.86f, 12.09f, 7.99f, 11.47f, 8.45f, 11.16f)
                curveTo(8.91f, 10.85f, 9.53f, 10.98f, 9.84f, 11.44f)
                lineTo(11.03f, 13.22f)
                lineTo(17.18f, 4.43f)
                curveTo(17.5f, 3.98f, 18.12f, 3.87f, 18.57f, 4.18f)
                curveTo(19.02f, 4.49f, 19.13f, 5.12f, 18.82f, 5.57f)
                lineTo(11.82f, 15.57f)
                curveTo(11.63f, 15.84f, 11.33f, 16.0f, 11.0f, 16.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The body is a single open band rather than an outer edge with an inner hole. The
                // outline follows the outside bottom and left side, then the top only as far as x
                // = 14, turning on a rounded end centred at (13, 7). It then follows the inside
                // top, left and bottom, climbs the inside right edge only to y = 11.99, and turns
                // on a rounded end centred at (17, 11.99) before running down the outside right
                // edge. The 2-unit band therefore stops short of the top-right corner, where the
                // tick's long arm ends.
                moveTo(15.34f, 22.0f)
                horizontalLineTo(6.66f)
                curveTo(5.2f, 22.0f, 4.0f, 20.81f, 4.0f, 19.34f)
                verticalLineTo(8.66f)
                curveTo(4.0f, 7.2f, 5.19f, 6.0f, 6.66f, 6.0f)
                horizontalLineTo(13.0f)
                curveTo(13.55f, 6.0f, 14.0f, 6.45f, 14.0f, 7.0f)
                curveTo(14.0f, 7.55f, 13.55f, 8.0f, 13.0f, 8.0f)
                horizontalLineTo(6.66f)
                curveTo(6.3f, 8.0f, 6.0f, 8.29f, 6.0f, 8.66f)
                verticalLineTo(19.35f)
                curveTo(6.0f, 19.71f, 6.29f, 20.01f, 6.66f, 20.01f)
                horizontalLineTo(15.34f)
                curveTo(15.7f, 20.01f, 16.0f, 19.72f, 16.0f, 19.35f)
                verticalLineTo(11.99f)
                curveTo(16.0f, 11.44f, 16.45f, 10.99f, 17.0f, 10.99f)
                curveTo(17.55f, 10.99f, 18.0f, 11.44f, 18.0f, 11.99f)
                verticalLineTo(19.35f)
                curveTo(18.0f, 20.81f, 16.81f, 22.01f, 15.34f, 22.01f)
                verticalLineTo(22.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Handle: the same shape as in Trolley, spanning x 8 to 14 and y 0 to 7.79 with an
                // open slot from x 10 to 12. Its right leg ends level with the rounded end of the
                // frame's shortened top edge.
                moveTo(13.0f, 7.79f)
                curveTo(12.45f, 7.79f, 12.0f, 7.34f, 12.0f, 6.79f)
                verticalLineTo(2.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(6.79f)
                curveTo(10.0f, 7.34f, 9.55f, 7.79f, 9.0f, 7.79f)
                curveTo(8.45f, 7.79f, 8.0f, 7.34f, 8.0f, 6.79f)
                verticalLineTo(1.0f)
                curveTo(8.0f, 0.45f, 8.45f, 0.0f, 9.0f, 0.0f)
                horizontalLineTo(13.0f)
                curveTo(13.55f, 0.0f, 14.0f, 0.45f, 14.0f, 1.0f)
                verticalLineTo(6.79f)
                curveTo(14.0f, 7.34f, 13.55f, 7.79f, 13.0f, 7.79f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Left wheel: a 2-unit-wide capsule centred on x = 8 from y 20.78 to 24,
                // overlapping the frame's bottom band between y 20.78 and 22; the next path
                // repeats it 6 units to the right at x = 14.
                moveTo(8.0f, 24.0f)
                curveTo(7.45f, 24.0f, 7.0f, 23.55f, 7.0f, 23.0f)
                verticalLineTo(21.78f)
                curveTo(7.0f, 21.23f, 7.45f, 20.78f, 8.0f, 20.78f)
                curveTo(8.55f, 20.78f, 9.0f, 21.23f, 9.0f, 21.78f)
                verticalLineTo(23.0f)
                curveTo(9.0f, 23.55f, 8.55f, 24.0f, 8.0f, 24.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(14.0f, 24.0f)
                curveTo(13.45f, 24.0f, 13.0f, 23.55f, 13.0f, 23.0f)
                verticalLineTo(21.78f)
                curveTo(13.0f, 21.23f, 13.45f, 20.78f, 14.0f, 20.78f)
                curveTo(14.55f, 20.78f, 15.0f, 21.23f, 15.0f, 21.78f)
                verticalLineTo(23.0f)
                curveTo(15.0f, 23.55f, 14.55f, 24.0f, 14.0f, 24.0f)
                close()
            }
        }.build()
        // The field was set just above whenever this line is reached from a first build, so the
        // non-null assertion holds.
        return _trolleyTick!!
    }
