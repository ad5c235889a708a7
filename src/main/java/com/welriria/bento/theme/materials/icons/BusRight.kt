/*
 * Lazily builds and caches a 24 by 24 single-path drawing in the same way as BusLeft, with the
 * getter filling a private nullable field on its first read. Its geometry closely follows BusLeft
 * mirrored about x = 12. The wheel centres move to 24 - 18.5 = 5.5 and 24 - 4.5 = 19.5, and the
 * radius-4 top corner moves to the right side. Coordinates are given to two decimals rather than
 * four, so edges match that mirror only approximately.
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
 * Only this getter writes the backing field, and only with a non-null value, so the !! on both
 * return paths cannot fail.
 */
val BusRight: ImageVector
    get() {
        if (_busRight != null) {
            return _busRight!!
        }
        _busRight = ImageVector.Builder(
            name = "Bus-right",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is opaque ARGB with no stroke and the EvenOdd rule. Each of the eight
            // subpaths after the outline lies inside it without overlapping another, so each one
            // becomes a hole.
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(21.7917f, 17.0f)
                horizontalLineTo(23.0f)
                // Each radius-1 corner here is a single cubic whose handles are 0.55 long, close
                // to the usual 0.5523 factor for a quarter circle. BusLeft instead splits each
                // corner into two segments.
                curveTo(23.55f, 17.0f, 24.0f, 16.55f, 24.0f, 16.0f)
                verticalLineTo(10.0f)
                curveTo(24.0f, 7.79f, 22.21f, 6.0f, 20.0f, 6.0f)
                horizontalLineTo(3.0f)
                curveTo(1.35f, 6.0f, 0.0f, 7.35f, 0.0f, 9.0f)
                verticalLineTo(16.0f)
                curveTo(0.0f, 16.55f, 0.45f, 17.0f, 1.0f, 17.0f)
                horizontalLineTo(3.2083f)
                // The wheel arch runs from x 3.2083 down to y 18.5 under (5.5, 16). Since 5.5 -
                // 3.2083 = 2.2917 and 2.2917² + 1² ≈ 6.25, the radius stays 2.5, as in BusLeft.
                curveTo(3.5943f, 17.8827f, 4.4755f, 18.5f, 5.5f, 18.5f)
                curveTo(6.5323f, 18.5f, 7.4191f, 17.8733f, 7.8004f, 16.9799f)
                curveTo(7.865f, 16.9931f, 7.9317f, 17.0f, 8.0f, 17.0f)
                horizontalLineTo(17.0f)
                curveTo(17.0683f, 17.0f, 17.135f, 16.9931f, 17.1996f, 16.9799f)
                curveTo(17.5809f, 17.8733f, 18.4677f, 18.5f, 19.5f, 18.5f)
                curveTo(20.5245f, 18.5f, 21.4057f, 17.8827f, 21.7917f, 17.0f)
                close()
                // The left hole now spans x 2 to 11, with its lower edge arched up to y 13.5 over
                // the wheel centre (5.5, 16).
                moveTo(2.0f, 12.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(3.2083f)
                curveTo(3.5943f, 14.1173f, 4.4755f, 13.5f, 5.5f, 13.5f)
                curveTo(6.5323f, 13.5f, 7.4191f, 14.1267f, 7.8004f, 15.0201f)
                curveTo(7.865f, 15.0069f, 7.9317f, 15.0f, 8.0f, 15.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(2.0f)
                close()
                moveTo(11.0f, 10.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(9.0f)
                curveTo(2.0f, 8.45f, 2.45f, 8.0f, 3.0f, 8.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(10.0f)
                close()
                moveTo(13.0f, 12.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(13.0f)
                close()
                moveTo(15.0f, 10.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(10.0f)
                close()
                // The right hole carries the slanted notch. It mirrors BusLeft's notch, since 24 -
                // 5.41 = 18.59 and 24 - 3.59 = 20.41.
                moveTo(17.0f, 12.0f)
                verticalLineTo(15.0f)
                curveTo(17.0683f, 15.0f, 17.135f, 15.0069f, 17.1996f, 15.0201f)
                curveTo(17.5809f, 14.1267f, 18.4677f, 13.5f, 19.5f, 13.5f)
                curveTo(20.5245f, 13.5f, 21.4057f, 14.1173f, 21.7917f, 15.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(20.41f)
                curveTo(19.88f, 13.0f, 19.37f, 12.79f, 19.0f, 12.41f)
                lineTo(18.59f, 12.0f)
                horizontalLineTo(17.0f)
                close()
                moveTo(22.0f, 11.0f)
                horizontalLineTo(20.41f)
                lineTo(20.0f, 10.59f)
                curveTo(19.63f, 10.21f, 19.12f, 10.0f, 18.59f, 10.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 8.0f, 22.0f, 8.9f, 22.0f, 10.0f)
                verticalLineTo(11.0f)
                close()
                // These are radius-0.5 dots about (19.5, 16) and (5.5, 16). Each is built from
                // four quarter-arc cubics with handles of 0.28 ≈ 0.5523 × 0.5. The two circles are
                // traced in opposite directions, which does not change the result under EvenOdd.
                moveTo(20.0f, 16.0f)
                curveTo(20.0f, 15.72f, 19.78f, 15.5f, 19.5f, 15.5f)
                curveTo(19.22f, 15.5f, 19.0f, 15.72f, 19.0f, 16.0f)
                curveTo(19.0f, 16.28f, 19.22f, 16.5f, 19.5f, 16.5f)
                curveTo(19.78f, 16.5f, 20.0f, 16.28f, 20.0f, 16.0f)
                close()
                moveTo(5.0f, 16.0f)
                curveTo(5.0f, 16.28f, 5.22f, 16.5f, 5.5f, 16.5f)
                curveTo(5.78f, 16.5f, 6.0f, 16.28f, 6.0f, 16.0f)
                curveTo(6.0f, 15.72f, 5.78f, 15.5f, 5.5f, 15.5f)
                curveTo(5.22f, 15.5f, 5.0f, 15.72f, 5.0f, 16.0f)
                close()
            }
        }.build()
        // Every later read skips the build and returns this same cached instance.
        return _busRight!!
    }

@Suppress("ObjectPropertyName")
private var _busRight: ImageVector? = null
