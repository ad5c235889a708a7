/*
 * Builds a 24 by 24 timeline vector icon, a ring with two hands above a baseline with five ticks,
 * on the first read of Timeline and caches it for later reads. The getter checks the private cache
 * field. On a miss it passes eight black, non-zero filled paths to ImageVector.Builder, then
 * builds, stores and returns the result. The paths are painted in order in one colour, so where
 * the ticks overlap the baseline the overlap looks the same as the rest. Apart from the angled
 * arm's end, each rounded end is an arc of radius 1 drawn with a 0.55 control offset.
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
 * Null until the first read builds the icon; once it is set, the getter returns it without
 * rebuilding.
 */
private var cachedTimeline: ImageVector? = null

/**
 * Icon **timeline**
 */
val Timeline: ImageVector
    get() {
        // A local copy lets the mutable top-level var smart-cast after the null check.
        val temp = cachedTimeline
        if (temp != null) return temp

        // The viewport equals the default size, so at 24 dp one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Timeline",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Ring centred on (12, 9): an outer circle of radius 7 and an inner circle of radius
            // 5. Under NonZero fill the hole stays empty only because the two contours wind in
            // opposite directions; reversing either one would fill the disc solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                // Each circle is four quarter-circle curves; here the control offset is 3.86 on a
                // radius of 7, about 0.55 of the radius.
                moveTo(12f, 16f)
                curveTo(8.14f, 16f, 5f, 12.86f, 5f, 9f)
                curveTo(5f, 5.14f, 8.14f, 2f, 12f, 2f)
                curveTo(15.86f, 2f, 19f, 5.14f, 19f, 9f)
                curveTo(19f, 12.86f, 15.86f, 16f, 12f, 16f)
                close()
                // The inner circle runs from the top to the left to the bottom, opposite to the
                // outer circle's bottom to left to top.
                moveTo(12f, 4f)
                curveTo(9.24f, 4f, 7f, 6.24f, 7f, 9f)
                curveTo(7f, 11.76f, 9.24f, 14f, 12f, 14f)
                curveTo(14.76f, 14f, 17f, 11.76f, 17f, 9f)
                curveTo(17f, 6.24f, 14.76f, 4f, 12f, 4f)
                close()
            }
            // Hands: a bar 2 units wide (x 11 to 13) with a rounded top at y 5 runs down to near
            // the ring centre, and a short arm at 45 degrees leads from its foot toward (14, 10),
            // closing back at (13, 11).
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(13f, 11f)
                curveTo(12.74f, 11f, 12.49f, 10.9f, 12.29f, 10.71f)
                lineTo(11.29f, 9.71f)
                curveTo(11.1f, 9.52f, 11f, 9.27f, 11f, 9f)
                verticalLineTo(6f)
                curveTo(11f, 5.45f, 11.45f, 5f, 12f, 5f)
                curveTo(12.55f, 5f, 13f, 5.45f, 13f, 6f)
                verticalLineTo(8.59f)
                // The arm's upper edge runs from (13, 8.59) to (13.71, 9.3), moving equally in x
                // and y, which gives the 45-degree slant; the curve that follows rounds off the
                // arm's end.
                lineTo(13.71f, 9.3f)
                curveTo(14.1f, 9.69f, 14.1f, 10.32f, 13.71f, 10.71f)
                curveTo(13.51f, 10.91f, 13.26f, 11f, 13f, 11f)
                close()
            }
            // Baseline: a bar from x 2 to 22 between y 19 and 21, with semicircular radius-1 ends.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(21f, 21f)
                horizontalLineTo(3f)
                curveTo(2.45f, 21f, 2f, 20.55f, 2f, 20f)
                curveTo(2f, 19.45f, 2.45f, 19f, 3f, 19f)
                horizontalLineTo(21f)
                curveTo(21.55f, 19f, 22f, 19.45f, 22f, 20f)
                curveTo(22f, 20.55f, 21.55f, 21f, 21f, 21f)
                close()
            }
            // Ticks: five identical 2-by-4 capsules on y 18 to 22, centred at x 19, 15, 11, 7 and
            // 3, which is 4 units apart, drawn right to left. Each reaches 1 unit above and below
            // the baseline. Every coordinate is absolute, so moving a tick means shifting all x
            // values in its block together.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(19f, 22f)
                curveTo(18.45f, 22f, 18f, 21.55f, 18f, 21f)
                verticalLineTo(19f)
                curveTo(18f, 18.45f, 18.45f, 18f, 19f, 18f)
                curveTo(19.55f, 18f, 20f, 18.45f, 20f, 19f)
                verticalLineTo(21f)
                curveTo(20f, 21.55f, 19.55f, 22f, 19f, 22f)
                close()
            }
            // Tick centred at x 15.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(15f, 22f)
                curveTo(14.45f, 22f, 14f, 21.55f, 14f, 21f)
                verticalLineTo(19f)
                curveTo(14f, 18.45f, 14.45f, 18f, 15f, 18f)
                curveTo(15.55f, 18f, 16f, 18.45f, 16f, 19f)
                verticalLineTo(21f)
                curveTo(16f, 21.55f, 15.55f, 22f, 15f, 22f)
                close()
            }
            // Tick centred at x 11, the centre of the viewport.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(11f, 22f)
                curveTo(10.45f, 22f, 10f, 21.55f, 10f, 21f)
                verticalLineTo(19f)
                curveTo(10f, 18.45f, 10.45f, 18f, 11f, 18f)
                curveTo(11.55f, 18f, 12f, 18.45f, 12f, 19f)
                verticalLineTo(21f)
                curveTo(12f, 21.55f, 11.55f, 22f, 11f, 22f)
                close()
            }
            // Tick centred at x 7.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(7f, 22f)
                curveTo(6.45f, 22f, 6f, 21.55f, 6f, 21f)
                verticalLineTo(19f)
                curveTo(6f, 18.45f, 6.45f, 18f, 7f, 18f)
                curveTo(7.55f, 18f, 8f, 18.45f, 8f, 19f)
                verticalLineTo(21f)
                curveTo(8f, 21.55f, 7.55f, 22f, 7f, 22f)
                close()
            }
            // The last tick is centred at x 3, the same x as the centre of the baseline's left end
            // cap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f
            ) {
                moveTo(3f, 22f)
                curveTo(2.45f, 22f, 2f, 21.55f, 2f, 21f)
                verticalLineTo(19f)
                curveTo(2f, 18.45f, 2.45f, 18f, 3f, 18f)
                curveTo(3.55f, 18f, 4f, 18.45f, 4f, 19f)
                verticalLineTo(21f)
                curveTo(4f, 21.55f, 3.55f, 22f, 3f, 22f)
                close()
            }
        }.build().also {
            // The icon is cached only after build() returns, so later reads reuse this instance.
            cachedTimeline = it
        }
    }
