/*
 * Builds a 24 by 24 vector drawing on the first read of the public property and caches it in a
 * private nullable field, so every later read returns that same ImageVector instance. The drawing
 * is one filled path made of nine closed subpaths. The first is the outer body outline with two
 * rounded arches along its bottom edge. The other eight are rectangles, arched bands and two small
 * dots inside it. The EvenOdd fill rule turns each of those eight into a hole in the body.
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
 * Only this getter writes the backing field, and it only ever writes a non-null result, so the
 * build cost is paid on the first read alone.
 */
val BusLeft: ImageVector
    get() {
        // A non-null field means the drawing is already built. The field is never set back to
        // null, so the !! here and at the final return cannot fail.
        if (_busLeft != null) {
            return _busLeft!!
        }
        // The default size equals the viewport, so at 24dp one path unit maps to one dp. Drawn at
        // 48dp, every coordinate below is scaled by 2.
        _busLeft = ImageVector.Builder(
            name = "Bus-left",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Color(0xFF362F2F) is ARGB with an alpha byte of FF, so with fillAlpha 1 the fill is
            // fully opaque. Because stroke is null, the stroke width, cap, join and miter settings
            // have no visible effect. With EvenOdd, a point is painted only when a ray from it
            // crosses an odd number of subpath edges, which is why each subpath nested inside the
            // outline becomes a hole.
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
                // Outer outline. Each radius-1 corner is drawn as two cubics that meet at the
                // 45-degree point. For example, the corner at (24, 17) passes through (23.7071,
                // 16.7071), since 23 + cos 45° ≈ 23.7071. The top-left corner has radius 4 (x 4
                // back to x 0) and the top-right corner has radius 3 (x 21 to x 24).
                moveTo(20.7913f, 17.0f)
                horizontalLineTo(23.0f)
                curveTo(23.2652f, 17.0f, 23.5196f, 16.8946f, 23.7071f, 16.7071f)
                curveTo(23.8946f, 16.5196f, 24.0f, 16.2652f, 24.0f, 16.0f)
                verticalLineTo(9.0f)
                curveTo(24.0f, 8.2044f, 23.6839f, 7.4413f, 23.1213f, 6.8787f)
                curveTo(22.5587f, 6.3161f, 21.7956f, 6.0f, 21.0f, 6.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9391f, 6.0f, 1.9217f, 6.4214f, 1.1716f, 7.1716f)
                curveTo(0.4214f, 7.9217f, 0.0f, 8.9391f, 0.0f, 10.0f)
                verticalLineTo(16.0f)
                curveTo(0.0f, 16.2652f, 0.1054f, 16.5196f, 0.2929f, 16.7071f)
                curveTo(0.4804f, 16.8946f, 0.7348f, 17.0f, 1.0f, 17.0f)
                // The bottom edge leaves y 17 between x 2.2087 and 6.8 and dips to y 18.5 under
                // (4.5, 16). This is part of a circle of radius 2.5 about that centre, since
                // 2.2913² + 1² = 6.25 = 2.5². The second arch, from 16.2 to 20.7913, does the same
                // around (18.5, 16).
                horizontalLineTo(2.2087f)
                curveTo(2.4f, 17.4382f, 2.713f, 17.8127f, 3.1111f, 18.0787f)
                curveTo(3.5222f, 18.3534f, 4.0055f, 18.5f, 4.5f, 18.5f)
                curveTo(4.8283f, 18.5f, 5.1534f, 18.4353f, 5.4567f, 18.3097f)
                curveTo(5.76f, 18.1841f, 6.0356f, 17.9999f, 6.2678f, 17.7678f)
                curveTo(6.494f, 17.5415f, 6.6747f, 17.274f, 6.8f, 16.9798f)
                curveTo(6.8653f, 16.9931f, 6.9323f, 17.0f, 7.0f, 17.0f)
                horizontalLineTo(16.0f)
                curveTo(16.0677f, 17.0f, 16.1347f, 16.9931f, 16.2f, 16.9798f)
                curveTo(16.3904f, 17.4267f, 16.7069f, 17.8086f, 17.1111f, 18.0787f)
                curveTo(17.5222f, 18.3534f, 18.0055f, 18.5f, 18.5f, 18.5f)
                curveTo(19.163f, 18.5f, 19.7989f, 18.2366f, 20.2678f, 17.7678f)
                curveTo(20.4909f, 17.5447f, 20.6675f, 17.2837f, 20.7913f, 17.0f)
                close()
                // First hole: the band from y 12 to 15 left of x 7. Its lower edge arches up to y
                // 13.5 over (4.5, 16), so a filled disc of radius 2.5 stays between this arch and
                // the outline's bottom arch.
                moveTo(2.0f, 13.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(2.2087f)
                curveTo(2.3331f, 14.715f, 2.5102f, 14.4543f, 2.7322f, 14.2322f)
                curveTo(3.0819f, 13.8826f, 3.5273f, 13.6445f, 4.0123f, 13.548f)
                curveTo(4.4972f, 13.4516f, 4.9999f, 13.5011f, 5.4567f, 13.6903f)
                curveTo(5.9135f, 13.8795f, 6.304f, 14.2f, 6.5787f, 14.6111f)
                curveTo(6.6654f, 14.7409f, 6.7394f, 14.8779f, 6.8f, 15.0202f)
                curveTo(6.8653f, 15.0069f, 6.9323f, 15.0f, 7.0f, 15.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(5.41f)
                // This diagonal from (5.41, 12) to (5, 12.41), and the matching one at (4, 10.59)
                // to (3.59, 11) in the next hole, leave a slanted filled strip between the two
                // left holes.
                lineTo(5.0f, 12.41f)
                curveTo(4.6266f, 12.7856f, 4.1196f, 12.9978f, 3.59f, 13.0f)
                horizontalLineTo(2.0f)
                close()
                moveTo(7.0f, 10.0f)
                horizontalLineTo(5.41f)
                curveTo(4.8804f, 10.0022f, 4.3734f, 10.2144f, 4.0f, 10.59f)
                lineTo(3.59f, 11.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(10.0f)
                curveTo(2.0f, 9.4696f, 2.2107f, 8.9609f, 2.5858f, 8.5858f)
                curveTo(2.9609f, 8.2107f, 3.4696f, 8.0f, 4.0f, 8.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(10.0f)
                close()
                // A 2 by 3 hole at x 9 to 11, y 12 to 15. The 2 by 2 hole that follows covers y 8
                // to 10, and the gap from y 10 to 12 between them stays filled.
                moveTo(9.0f, 12.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(9.0f)
                close()
                moveTo(11.0f, 10.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(10.0f)
                close()
                // The right-hand holes span x 13 to 22. The upper one has its top-right corner
                // rounded at radius 1. The lower one arches over (18.5, 16) just as the left band
                // does over (4.5, 16).
                moveTo(13.0f, 10.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(21.0f)
                curveTo(21.2652f, 8.0f, 21.5196f, 8.1054f, 21.7071f, 8.2929f)
                curveTo(21.8946f, 8.4804f, 22.0f, 8.7348f, 22.0f, 9.0f)
                verticalLineTo(10.0f)
                horizontalLineTo(13.0f)
                close()
                moveTo(13.0f, 12.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.7913f)
                curveTo(20.7323f, 14.8649f, 20.6613f, 14.7347f, 20.5787f, 14.6111f)
                curveTo(20.304f, 14.2f, 19.9135f, 13.8795f, 19.4567f, 13.6903f)
                curveTo(18.9999f, 13.5011f, 18.4972f, 13.4516f, 18.0123f, 13.548f)
                curveTo(17.5273f, 13.6445f, 17.0819f, 13.8826f, 16.7322f, 14.2322f)
                curveTo(16.5049f, 14.4595f, 16.3248f, 14.7274f, 16.2f, 15.0202f)
                curveTo(16.1347f, 15.0069f, 16.0677f, 15.0f, 16.0f, 15.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(12.0f)
                close()
                // The last two subpaths trace circles of radius 0.5 about (18.5, 16) and (4.5, 16)
                // using short cubic segments. Both lie inside the filled wheel discs, so EvenOdd
                // cuts them out as dots.
                moveTo(19.0f, 16.0011f)
                verticalLineTo(16.0f)
                curveTo(19.0f, 15.8674f, 18.9473f, 15.7402f, 18.8536f, 15.6464f)
                curveTo(18.7598f, 15.5527f, 18.6326f, 15.5f, 18.5f, 15.5f)
                curveTo(18.4011f, 15.5f, 18.3044f, 15.5293f, 18.2222f, 15.5843f)
                curveTo(18.14f, 15.6392f, 18.0759f, 15.7173f, 18.0381f, 15.8087f)
                curveTo(18.0002f, 15.9f, 17.9903f, 16.0006f, 18.0096f, 16.0975f)
                curveTo(18.0289f, 16.1945f, 18.0765f, 16.2836f, 18.1464f, 16.3536f)
                curveTo(18.2164f, 16.4235f, 18.3055f, 16.4711f, 18.4025f, 16.4904f)
                curveTo(18.4994f, 16.5097f, 18.6f, 16.4998f, 18.6913f, 16.4619f)
                curveTo(18.7827f, 16.4241f, 18.8608f, 16.36f, 18.9157f, 16.2778f)
                curveTo(18.9705f, 16.1959f, 18.9998f, 16.0996f, 19.0f, 16.0011f)
                close()
                moveTo(4.5f, 15.5f)
                curveTo(4.4011f, 15.5f, 4.3044f, 15.5293f, 4.2222f, 15.5843f)
                curveTo(4.14f, 15.6392f, 4.0759f, 15.7173f, 4.0381f, 15.8087f)
                curveTo(4.0002f, 15.9f, 3.9903f, 16.0006f, 4.0096f, 16.0975f)
                curveTo(4.0289f, 16.1945f, 4.0765f, 16.2836f, 4.1465f, 16.3536f)
                curveTo(4.2164f, 16.4235f, 4.3055f, 16.4711f, 4.4025f, 16.4904f)
                curveTo(4.4995f, 16.5097f, 4.6f, 16.4998f, 4.6913f, 16.4619f)
                curveTo(4.7827f, 16.4241f, 4.8608f, 16.36f, 4.9157f, 16.2778f)
                curveTo(4.9707f, 16.1956f, 5.0f, 16.0989f, 5.0f, 16.0f)
                curveTo(5.0f, 15.8674f, 4.9473f, 15.7402f, 4.8535f, 15.6464f)
                curveTo(4.7598f, 15.5527f, 4.6326f, 15.5f, 4.5f, 15.5f)
                close()
            }
        }.build()
        return _busLeft!!
    }

/**
 * The Suppress annotation silences the lint warning about the leading underscore. Because the
 * field is private to this file, only the getter above reads or sets it.
 */
@Suppress("ObjectPropertyName")
private var _busLeft: ImageVector? = null
