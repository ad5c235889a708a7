/*
 * Builds a 24 by 24 sun icon as a Compose ImageVector and caches it in a private top-level field,
 * so every read of Sun after the first returns the same object. The getter first checks the cache.
 * On a miss it runs one Builder pass that adds nine filled, opaque paths in the same colour: four
 * straight rays, four diagonal rays and a central ring. It then stores the built result. No other
 * state is involved, and callers need no setup before reading the property.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Each read goes through this getter. Only the first read allocates and builds the vector; later
 * reads find _sun set and return that same instance.
 */
val Sun: ImageVector
    get() {
        // A non-null cache means the icon was already built, so the whole Builder pass is skipped.
        if (_sun != null) {
            return _sun!!
        }
        // The default size is 24dp and the viewport is 24 units, so at default size one path unit
        // maps to one dp. All coordinates below lie between 2 and 22, which leaves a 2-unit margin
        // on each side.
        _sun = Builder(name = "Sun", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The top ray is a vertical capsule 2 units wide, spanning x 11 to 13 and y 2 to 7.
            // Stroke is null, so only the fill is drawn and the stroke width, cap, join and miter
            // values have no visible effect.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Each rounded end is made of 45-degree cubic arcs of radius 1. For example, the
                // arc from (12,7) to (11.2929,6.7071) turns about the centre (12,6), because 12
                // minus sin 45 degrees gives 11.2929 and 6 plus cos 45 degrees gives 6.7071. The
                // handle offset of 0.2652 keeps each short arc close to a true circle.
                moveTo(12.0f, 7.0f)
                curveTo(11.7348f, 7.0f, 11.4804f, 6.8946f, 11.2929f, 6.7071f)
                curveTo(11.1054f, 6.5196f, 11.0f, 6.2652f, 11.0f, 6.0f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.7348f, 11.1054f, 2.4804f, 11.2929f, 2.2929f)
                curveTo(11.4804f, 2.1054f, 11.7348f, 2.0f, 12.0f, 2.0f)
                curveTo(12.2652f, 2.0f, 12.5196f, 2.1054f, 12.7071f, 2.2929f)
                curveTo(12.8946f, 2.4804f, 13.0f, 2.7348f, 13.0f, 3.0f)
                verticalLineTo(6.0f)
                curveTo(13.0f, 6.2652f, 12.8946f, 6.5196f, 12.7071f, 6.7071f)
                curveTo(12.5196f, 6.8946f, 12.2652f, 7.0f, 12.0f, 7.0f)
                close()
            }
            // The ring is two concentric circles in one path. EvenOdd leaves unfilled any point
            // that lies inside both of them.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer circle has radius 4 around (12,12) and is drawn as eight 45-degree
                // arcs. For example, 12 minus 4 times sin 45 degrees gives the 9.1716 at its
                // lower-left point.
                moveTo(12.0f, 16.0f)
                curveTo(10.9391f, 16.0f, 9.9217f, 15.5786f, 9.1716f, 14.8284f)
                curveTo(8.4214f, 14.0783f, 8.0f, 13.0609f, 8.0f, 12.0f)
                curveTo(8.0f, 10.9391f, 8.4214f, 9.9217f, 9.1716f, 9.1716f)
                curveTo(9.9217f, 8.4214f, 10.9391f, 8.0f, 12.0f, 8.0f)
                curveTo(13.0609f, 8.0f, 14.0783f, 8.4214f, 14.8284f, 9.1716f)
                curveTo(15.5786f, 9.9217f, 16.0f, 10.9391f, 16.0f, 12.0f)
                curveTo(16.0f, 13.0609f, 15.5786f, 14.0783f, 14.8284f, 14.8284f)
                curveTo(14.0783f, 15.5786f, 13.0609f, 16.0f, 12.0f, 16.0f)
                close()
                // The inner circle has radius 2 around the same centre. The point (12,12) is
                // inside both circles, so it has an even crossing count and stays empty. The point
                // (12,9) is inside only the outer circle, so it is filled, and the result is a
                // ring 2 units thick.
                moveTo(12.0f, 10.0f)
                curveTo(11.4696f, 10.0f, 10.9609f, 10.2107f, 10.5858f, 10.5858f)
                curveTo(10.2107f, 10.9609f, 10.0f, 11.4696f, 10.0f, 12.0f)
                curveTo(10.0f, 12.5304f, 10.2107f, 13.0391f, 10.5858f, 13.4142f)
                curveTo(10.9609f, 13.7893f, 11.4696f, 14.0f, 12.0f, 14.0f)
                curveTo(12.5304f, 14.0f, 13.0391f, 13.7893f, 13.4142f, 13.4142f)
                curveTo(13.7893f, 13.0391f, 14.0f, 12.5304f, 14.0f, 12.0f)
                curveTo(14.0f, 11.4696f, 13.7893f, 10.9609f, 13.4142f, 10.5858f)
                curveTo(13.0391f, 10.2107f, 12.5304f, 10.0f, 12.0f, 10.0f)
                close()
            }
            // The bottom ray is the top ray mirrored about y = 12: the same capsule spanning y 17
            // to 22.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(11.2929f, 21.7071f)
                curveTo(11.4804f, 21.8946f, 11.7348f, 22.0f, 12.0f, 22.0f)
                curveTo(12.2652f, 22.0f, 12.5196f, 21.8946f, 12.7071f, 21.7071f)
                curveTo(12.8946f, 21.5196f, 13.0f, 21.2652f, 13.0f, 21.0f)
                verticalLineTo(18.0f)
                curveTo(13.0f, 17.7348f, 12.8946f, 17.4804f, 12.7071f, 17.2929f)
                curveTo(12.5196f, 17.1054f, 12.2652f, 17.0f, 12.0f, 17.0f)
                curveTo(11.7348f, 17.0f, 11.4804f, 17.1054f, 11.2929f, 17.2929f)
                curveTo(11.1054f, 17.4804f, 11.0f, 17.7348f, 11.0f, 18.0f)
                verticalLineTo(21.0f)
                curveTo(11.0f, 21.2652f, 11.1054f, 21.5196f, 11.2929f, 21.7071f)
                close()
            }
            // The left ray is the same capsule turned horizontal, spanning x 2 to 7 at y 11 to 13.
            // horizontalLineTo draws its straight long sides.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.0f, 13.0f)
                horizontalLineTo(3.0f)
                curveTo(2.7348f, 13.0f, 2.4804f, 12.8946f, 2.2929f, 12.7071f)
                curveTo(2.1054f, 12.5196f, 2.0f, 12.2652f, 2.0f, 12.0f)
                curveTo(2.0f, 11.7348f, 2.1054f, 11.4804f, 2.2929f, 11.2929f)
                curveTo(2.4804f, 11.1054f, 2.7348f, 11.0f, 3.0f, 11.0f)
                horizontalLineTo(6.0f)
                curveTo(6.2652f, 11.0f, 6.5196f, 11.1054f, 6.7071f, 11.2929f)
                curveTo(6.8946f, 11.4804f, 7.0f, 11.7348f, 7.0f, 12.0f)
                curveTo(7.0f, 12.2652f, 6.8946f, 12.5196f, 6.7071f, 12.7071f)
                curveTo(6.5196f, 12.8946f, 6.2652f, 13.0f, 6.0f, 13.0f)
                close()
            }
            // The right ray mirrors the left one about x = 12 and spans x 17 to 22.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(18.0f, 13.0f)
                horizontalLineTo(21.0f)
                curveTo(21.2652f, 13.0f, 21.5196f, 12.8946f, 21.7071f, 12.7071f)
                curveTo(21.8946f, 12.5196f, 22.0f, 12.2652f, 22.0f, 12.0f)
                curveTo(22.0f, 11.7348f, 21.8946f, 11.4804f, 21.7071f, 11.2929f)
                curveTo(21.5196f, 11.1054f, 21.2652f, 11.0f, 21.0f, 11.0f)
                horizontalLineTo(18.0f)
                curveTo(17.7348f, 11.0f, 17.4804f, 11.1054f, 17.2929f, 11.2929f)
                curveTo(17.1054f, 11.4804f, 17.0f, 11.7348f, 17.0f, 12.0f)
                curveTo(17.0f, 12.2652f, 17.1054f, 12.5196f, 17.2929f, 12.7071f)
                curveTo(17.4804f, 12.8946f, 17.7348f, 13.0f, 18.0f, 13.0f)
                close()
            }
            // The lower-left diagonal ray has rounded ends built from cubic curves. The two lineTo
            // calls form its straight parallel sides, running toward the centre.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(5.64f, 19.36f)
                curveTo(5.5084f, 19.3607f, 5.3779f, 19.3355f, 5.2561f, 19.2858f)
                curveTo(5.1343f, 19.236f, 5.0234f, 19.1627f, 4.93f, 19.07f)
                curveTo(4.7438f, 18.8826f, 4.6392f, 18.6292f, 4.6392f, 18.365f)
                curveTo(4.6392f, 18.1008f, 4.7438f, 17.8474f, 4.93f, 17.66f)
                lineTo(7.05f, 15.54f)
                curveTo(7.2374f, 15.3538f, 7.4908f, 15.2492f, 7.755f, 15.2492f)
                curveTo(8.0192f, 15.2492f, 8.2726f, 15.3538f, 8.46f, 15.54f)
                curveTo(8.6462f, 15.7274f, 8.7508f, 15.9808f, 8.7508f, 16.245f)
                curveTo(8.7508f, 16.5092f, 8.6462f, 16.7626f, 8.46f, 16.95f)
                lineTo(6.34f, 19.07f)
                curveTo(6.1537f, 19.2548f, 5.9023f, 19.3589f, 5.64f, 19.36f)
                close()
            }
            // The upper-right diagonal ray sits opposite the lower-left one through the centre,
            // with its straight sides between (15.54,7.05) and (19.07,4.93).
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(15.54f, 8.46f)
                curveTo(15.7246f, 8.6484f, 15.9762f, 8.7563f, 16.24f, 8.76f)
                curveTo(16.3807f, 8.7663f, 16.5211f, 8.7429f, 16.652f, 8.6912f)
                curveTo(16.783f, 8.6395f, 16.9016f, 8.5607f, 17.0f, 8.46f)
                lineTo(19.07f, 6.34f)
                curveTo(19.2563f, 6.1526f, 19.3608f, 5.8992f, 19.3608f, 5.635f)
                curveTo(19.3608f, 5.3708f, 19.2563f, 5.1174f, 19.07f, 4.93f)
                curveTo(18.8826f, 4.7437f, 18.6292f, 4.6392f, 18.365f, 4.6392f)
                curveTo(18.1008f, 4.6392f, 17.8474f, 4.7437f, 17.66f, 4.93f)
                lineTo(15.54f, 7.05f)
                curveTo(15.3538f, 7.2373f, 15.2492f, 7.4908f, 15.2492f, 7.755f)
                curveTo(15.2492f, 8.0192f, 15.3538f, 8.2726f, 15.54f, 8.46f)
                close()
            }
            // The lower-right diagonal ray uses the same construction: curved ends joined by two
            // lineTo sides.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(18.36f, 19.36f)
                curveTo(18.0977f, 19.3589f, 17.8463f, 19.2548f, 17.66f, 19.07f)
                lineTo(15.54f, 17.0f)
                curveTo(15.3538f, 16.8126f, 15.2492f, 16.5592f, 15.2492f, 16.295f)
                curveTo(15.2492f, 16.0308f, 15.3538f, 15.7774f, 15.54f, 15.59f)
                curveTo(15.7274f, 15.4037f, 15.9808f, 15.2992f, 16.245f, 15.2992f)
                curveTo(16.5092f, 15.2992f, 16.7626f, 15.4037f, 16.95f, 15.59f)
                lineTo(19.07f, 17.71f)
                curveTo(19.2563f, 17.8974f, 19.3608f, 18.1508f, 19.3608f, 18.415f)
                curveTo(19.3608f, 18.6792f, 19.2563f, 18.9326f, 19.07f, 19.12f)
                curveTo(18.8734f, 19.289f, 18.6188f, 19.375f, 18.36f, 19.36f)
                close()
            }
            // The upper-left diagonal ray is the last path added. It starts partway along its
            // rounded inner end and closes back to that starting point.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(7.3749f, 8.6812f)
                curveTo(7.4968f, 8.7326f, 7.6277f, 8.7595f, 7.76f, 8.76f)
                curveTo(8.0238f, 8.7563f, 8.2754f, 8.6484f, 8.46f, 8.46f)
                curveTo(8.6462f, 8.2726f, 8.7508f, 8.0192f, 8.7508f, 7.755f)
                curveTo(8.7508f, 7.4908f, 8.6462f, 7.2373f, 8.46f, 7.05f)
                lineTo(6.34f, 4.93f)
                curveTo(6.1526f, 4.7437f, 5.8992f, 4.6392f, 5.635f, 4.6392f)
                curveTo(5.3708f, 4.6392f, 5.1174f, 4.7437f, 4.93f, 4.93f)
                curveTo(4.7438f, 5.1174f, 4.6392f, 5.3708f, 4.6392f, 5.635f)
                curveTo(4.6392f, 5.8992f, 4.7438f, 6.1526f, 4.93f, 6.34f)
                lineTo(7.05f, 8.46f)
                curveTo(7.1426f, 8.5545f, 7.2531f, 8.6297f, 7.3749f, 8.6812f)
                close()
            }
        }.build()
        // _sun was assigned just above, so this non-null assertion cannot fail on this path. The
        // cached object is returned so that the first and later reads give the same instance.
        return _sun!!
    }

/**
 * This is the cache behind Sun. It is null until the first read and is only ever set by the
 * getter.
 */
private var _sun: ImageVector? = null
