/*
 * Builds a 24 by 24 ticket-with-star vector icon on the first read of TicketStar and returns that
 * same ImageVector on later reads. The getter checks the private cache field first. On a miss it
 * passes two black, even-odd filled paths, inside one group, to ImageVector.Builder, builds the
 * result, stores it and returns it. Each path pairs an outer contour with an inner one, so only
 * the band between them is painted and the shapes come out as outlines rather than solids.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read builds the icon; the getter never resets it, so once it is set it is
 * returned without rebuilding.
 */
private var cachedTicketStar: ImageVector? = null

/**
 * Icon **ticket-star**
 */
val TicketStar: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets the null check smart-cast, and the
        // check and the return see the same value.
        val temp = cachedTicketStar
        if (temp != null) return temp

        // The viewport matches the default size, so at 24 dp one path unit draws as one dp; the
        // name is only a label on the vector and takes no part in drawing.
        return ImageVector.Builder(
            name = "Ticket-star",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group has no transform or clip arguments, so it only bundles the two paths.
            group {
                // Ticket frame: the first subpath is the inner edge (x 2 to 22, y 5 to 19) and the
                // second is the outer edge (x 0 to 24, y 3 to 21); even-odd fill paints only the
                // 2-unit band between them.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0f,
                    pathFillType = PathFillType.EvenOdd,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                ) {
                    moveTo(3f, 5f)
                    // Inner corners are radius-1 arcs: a 0.5477 control offset on a radius of 1
                    // approximates a quarter circle.
                    curveTo(2.4523f, 5f, 2f, 5.4523f, 2f, 6f)
                    verticalLineTo(9.1718f)
                    // The inner edge bulges inward on each side around y 12, for example from (2,
                    // 9.1718) in to x 4 at y 12 and back out at y 14.8282, which keeps the band 2
                    // units wide where the outer edge dips in.
                    curveTo(3.1632f, 9.5852f, 4f, 10.6981f, 4f, 12f)
                    curveTo(4f, 13.3019f, 3.1632f, 14.4148f, 2f, 14.8282f)
                    verticalLineTo(18f)
                    curveTo(2f, 18.5477f, 2.4523f, 19f, 3f, 19f)
                    horizontalLineTo(21f)
                    curveTo(21.5477f, 19f, 22f, 18.5477f, 22f, 18f)
                    verticalLineTo(14.8282f)
                    curveTo(20.8368f, 14.4148f, 20f, 13.3019f, 20f, 12f)
                    curveTo(20f, 10.6981f, 20.8368f, 9.5852f, 22f, 9.1718f)
                    verticalLineTo(6f)
                    curveTo(22f, 5.4523f, 21.5477f, 5f, 21f, 5f)
                    horizontalLineTo(3f)
                    close()
                    // The outer edge has radius-3 corners; each side notch is four radius-1 arcs,
                    // such as (0, 10) to (1, 11) to (2, 12) to (1, 13) to (0, 14), reaching x 2 at
                    // the centre line.
                    moveTo(0f, 6f)
                    curveTo(0f, 4.3477f, 1.3477f, 3f, 3f, 3f)
                    horizontalLineTo(21f)
                    curveTo(22.6523f, 3f, 24f, 4.3477f, 24f, 6f)
                    verticalLineTo(10f)
                    curveTo(24f, 10.5523f, 23.5523f, 11f, 23f, 11f)
                    curveTo(22.4523f, 11f, 22f, 11.4523f, 22f, 12f)
                    curveTo(22f, 12.5477f, 22.4523f, 13f, 23f, 13f)
                    curveTo(23.5523f, 13f, 24f, 13.4477f, 24f, 14f)
                    verticalLineTo(18f)
                    curveTo(24f, 19.6523f, 22.6523f, 21f, 21f, 21f)
                    horizontalLineTo(3f)
                    curveTo(1.3477f, 21f, 0f, 19.6523f, 0f, 18f)
                    verticalLineTo(14f)
                    curveTo(0f, 13.4477f, 0.4477f, 13f, 1f, 13f)
                    curveTo(1.5477f, 13f, 2f, 12.5477f, 2f, 12f)
                    curveTo(2f, 11.4523f, 1.5477f, 11f, 1f, 11f)
                    curveTo(0.4477f, 11f, 0f, 10.5523f, 0f, 10f)
                    verticalLineTo(6f)
                    close()
                }
                // Star outline: the outer star starts at its top point (12.01, 6) and the second
                // subpath, from (12.01, 9.2307), traces a smaller star inside it that even-odd
                // fill leaves unpainted.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0f,
                    pathFillType = PathFillType.EvenOdd,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f
                ) {
                    moveTo(12.01f, 6f)
                    // Curves round off each outer point, and the lineTo calls between them form
                    // the star's straight edges.
                    curveTo(12.3884f, 6f, 12.7343f, 6.2135f, 12.9039f, 6.5517f)
                    lineTo(14.3464f, 9.428f)
                    lineTo(17.1759f, 9.9038f)
                    curveTo(17.545f, 9.9659f, 17.8486f, 10.229f, 17.9626f, 10.5855f)
                    curveTo(18.0765f, 10.9421f, 17.9818f, 11.3324f, 17.7171f, 11.5971f)
                    lineTo(15.8512f, 13.4631f)
                    lineTo(16.3398f, 16.8575f)
                    curveTo(16.3929f, 17.2261f, 16.2368f, 17.5936f, 15.9347f, 17.8113f)
                    curveTo(15.6326f, 18.029f, 15.2346f, 18.0608f, 14.9017f, 17.8939f)
                    lineTo(12.01f, 16.4437f)
                    lineTo(9.1183f, 17.8939f)
                    curveTo(8.7855f, 18.0608f, 8.3875f, 18.029f, 8.0854f, 17.8113f)
                    curveTo(7.7833f, 17.5936f, 7.6272f, 17.2261f, 7.6802f, 16.8575f)
                    lineTo(8.1689f, 13.4631f)
                    lineTo(6.3029f, 11.5971f)
                    curveTo(6.0382f, 11.3324f, 5.9435f, 10.9421f, 6.0575f, 10.5855f)
                    curveTo(6.1715f, 10.229f, 6.4751f, 9.9659f, 6.8442f, 9.9038f)
                    lineTo(9.6737f, 9.428f)
                    lineTo(11.1161f, 6.5517f)
                    curveTo(11.2858f, 6.2135f, 11.6317f, 6f, 12.01f, 6f)
                    close()
                    moveTo(12.01f, 9.2307f)
                    lineTo(11.2339f, 10.7783f)
                    curveTo(11.0909f, 11.0634f, 10.8205f, 11.2632f, 10.5059f, 11.3162f)
                    lineTo(9.0887f, 11.5545f)
                    lineTo(9.9371f, 12.4029f)
                    curveTo(10.16f, 12.6257f, 10.2647f, 12.9406f, 10.2198f, 13.2525f)
                    lineTo(9.9325f, 15.2481f)
                    lineTo(11.5517f, 14.4361f)
                    curveTo(11.6909f, 14.3663f, 11.8444f, 14.33f, 12f, 14.33f)
                    // This 0.02-unit step from x 12 to 12.02 forms the inner star's lowest point
                    // and keeps it centred on x 12.01, the same axis as the outer star's top
                    // point.
                    horizontalLineTo(12.02f)
                    curveTo(12.1757f, 14.33f, 12.3292f, 14.3663f, 12.4683f, 14.4361f)
                    lineTo(14.0875f, 15.2481f)
                    lineTo(13.8002f, 13.2525f)
                    curveTo(13.7553f, 12.9406f, 13.8601f, 12.6257f, 14.0829f, 12.4029f)
                    lineTo(14.9313f, 11.5545f)
                    lineTo(13.5142f, 11.3162f)
                    curveTo(13.1996f, 11.2632f, 12.9291f, 11.0634f, 12.7861f, 10.7783f)
                    lineTo(12.01f, 9.2307f)
                    close()
                }
            }
        }.build().also {
            // The icon is cached only after build() returns, so any later read skips the builder.
            cachedTicketStar = it
        }
    }
