/*
 * Builds a 24 by 24 dp vector icon out of filled, opaque black shapes and caches it in a
 * file-level nullable property. The first read of the getter builds the vector and stores it, and
 * every later read returns the stored instance. The shapes include a thick ring that is open at
 * the bottom, rounded bars that point away from the ring, and a two-unit-wide outline of two
 * joined round lobes that fills the bottom half of the viewport. Every path uses the same fill
 * settings, so each one differs from the others only in its geometry.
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

public val Weather: ImageVector
    get() {
        // Because _weather is a mutable top-level var, Kotlin cannot smart-cast it after the null
        // check, so the return still needs the non-null assertion.
        if (_weather != null) {
            return _weather!!
        }
        // The viewport is 24 by 24 units on a 24 dp box, so one unit is 1 dp at the default size.
        // If the icon is drawn at 48 dp, each unit becomes 2 dp and the proportions stay the same.
        _weather = Builder("Weather", 24.0.dp, 24.0.dp, 24.0f, 24.0f).apply {
            // The stroke width is zero and no stroke brush is given, so only the fill is drawn.
            // The cap, join and miter values therefore have no visible effect on this path or on
            // the paths that follow.
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The ring is centred near (12, 10.58). Its outer radius is 4.79, running from x
                // 7.21 to 16.79, and its inner radius is 2.79, running from x 9.21 to 14.79, so
                // the band is 2 units thick. Rounded caps end it near (14.28, 12.19) and (9.56,
                // 11.94), which leaves the gap at the bottom.
                moveTo(15.09f, 13.77f)
                curveTo(14.89f, 13.77f, 14.69f, 13.71f, 14.51f, 13.58f)
                curveTo(14.06f, 13.26f, 13.96f, 12.64f, 14.28f, 12.19f)
                curveTo(14.62f, 11.72f, 14.79f, 11.16f, 14.79f, 10.58f)
                curveTo(14.79f, 9.04f, 13.54f, 7.79f, 12.0f, 7.79f)
                curveTo(10.46f, 7.79f, 9.21f, 9.04f, 9.21f, 10.58f)
                curveTo(9.21f, 11.06f, 9.33f, 11.53f, 9.56f, 11.94f)
                curveTo(9.83f, 12.42f, 9.66f, 13.03f, 9.18f, 13.3f)
                curveTo(8.7f, 13.57f, 8.09f, 13.4f, 7.82f, 12.92f)
                curveTo(7.42f, 12.21f, 7.21f, 11.41f, 7.21f, 10.59f)
                curveTo(7.21f, 7.95f, 9.36f, 5.8f, 12.0f, 5.8f)
                curveTo(14.64f, 5.8f, 16.79f, 7.95f, 16.79f, 10.59f)
                curveTo(16.79f, 11.59f, 16.48f, 12.55f, 15.91f, 13.36f)
                curveTo(15.72f, 13.63f, 15.41f, 13.78f, 15.09f, 13.78f)
                // The outer arc ends at y 13.78, and this step moves 0.01 back to the starting y
                // before the contour is closed.
                verticalLineTo(13.77f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This bar runs from x 11 to 13 and from y 2 to 7.79. Its bottom end at y 7.79 is
                // the ring's inner radius, since 10.58 minus 2.79 gives 7.79. The control offsets
                // of 0.55 on a radius of 1 approximate quarter circles for the rounded ends.
                moveTo(12.0f, 7.79f)
                curveTo(11.45f, 7.79f, 11.0f, 7.34f, 11.0f, 6.79f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.45f, 11.45f, 2.0f, 12.0f, 2.0f)
                curveTo(12.55f, 2.0f, 13.0f, 2.45f, 13.0f, 3.0f)
                verticalLineTo(6.79f)
                curveTo(13.0f, 7.34f, 12.55f, 7.79f, 12.0f, 7.79f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(12.0f, 7.79f)
                curveTo(11.45f, 7.79f, 11.0f, 7.34f, 11.0f, 6.79f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.45f, 11.45f, 2.0f, 12.0f, 2.0f)
                curveTo(12.55f, 2.0f, 13.0f, 2.45f, 13.0f, 3.0f)
                verticalLineTo(6.79f)
                curveTo(13.0f, 7.34f, 12.55f, 7.79f, 12.0f, 7.79f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(12.0f, 7.79f)
                curveTo(11.45f, 7.79f, 11.0f, 7.34f, 11.0f, 6.79f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.45f, 11.45f, 2.0f, 12.0f, 2.0f)
                curveTo(12.55f, 2.0f, 13.0f, 2.45f, 13.0f, 3.0f)
                verticalLineTo(6.79f)
                curveTo(13.0f, 7.34f, 12.55f, 7.79f, 12.0f, 7.79f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The right-hand bar spans y 9.58 to 11.58, with rounded ends reaching x 14.79 and
                // 20.58. Its inner end, at 14.79, sits on the ring's inner radius, just as the
                // vertical bar's end does.
                moveTo(19.58f, 11.58f)
                horizontalLineTo(15.79f)
                curveTo(15.24f, 11.58f, 14.79f, 11.13f, 14.79f, 10.58f)
                curveTo(14.79f, 10.03f, 15.24f, 9.58f, 15.79f, 9.58f)
                horizontalLineTo(19.58f)
                curveTo(20.13f, 9.58f, 20.58f, 10.03f, 20.58f, 10.58f)
                curveTo(20.58f, 11.13f, 20.13f, 11.58f, 19.58f, 11.58f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is the left-hand mirror of the previous bar, spanning x 3.42 to 9.21. The
                // point 9.21 is the ring's inner edge on the left side.
                moveTo(8.21f, 11.58f)
                horizontalLineTo(4.42f)
                curveTo(3.87f, 11.58f, 3.42f, 11.13f, 3.42f, 10.58f)
                curveTo(3.42f, 10.03f, 3.87f, 9.58f, 4.42f, 9.58f)
                horizontalLineTo(8.21f)
                curveTo(8.76f, 9.58f, 9.21f, 10.03f, 9.21f, 10.58f)
                curveTo(9.21f, 11.13f, 8.76f, 11.58f, 8.21f, 11.58f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is a 2-unit band arcing around roughly (11.06, 14.84), with an outer radius
                // of about 4.32 and an inner radius of about 2.33. It starts and ends in round
                // caps near (7.9, 16.86) and (14.45, 14.14), which overlap the ring's lower gap.
                moveTo(7.9f, 16.86f)
                curveTo(7.48f, 16.86f, 7.08f, 16.59f, 6.95f, 16.16f)
                curveTo(6.81f, 15.73f, 6.74f, 15.29f, 6.74f, 14.84f)
                curveTo(6.74f, 12.46f, 8.68f, 10.52f, 11.06f, 10.52f)
                curveTo(12.64f, 10.52f, 14.1f, 11.39f, 14.85f, 12.78f)
                curveTo(15.11f, 13.27f, 14.93f, 13.87f, 14.45f, 14.14f)
                curveTo(13.96f, 14.4f, 13.36f, 14.22f, 13.09f, 13.74f)
                curveTo(12.68f, 12.99f, 11.9f, 12.53f, 11.05f, 12.53f)
                curveTo(9.77f, 12.53f, 8.73f, 13.57f, 8.73f, 14.85f)
                curveTo(8.73f, 15.09f, 8.77f, 15.33f, 8.84f, 15.56f)
                curveTo(9.01f, 16.09f, 8.72f, 16.65f, 8.19f, 16.82f)
                curveTo(8.09f, 16.85f, 7.99f, 16.87f, 7.89f, 16.87f)
                // The last curve lands 0.01 away from the start point, and this line joins the two
                // before closing.
                lineTo(7.9f, 16.86f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outline goes along the bottom edge at y 22 and around a left lobe of radius
                // 4.32 centred at (6.32, 17.68). It then returns along the inner edge at y 20 and
                // around a right lobe centred at (16.74, 16.74) with an inner radius of 3.26 and
                // an outer radius of 5.26. Each lobe is therefore a 2-unit band.
                moveTo(16.74f, 22.0f)
                horizontalLineTo(6.32f)
                curveTo(3.94f, 22.0f, 2.0f, 20.06f, 2.0f, 17.68f)
                curveTo(2.0f, 15.3f, 3.94f, 13.36f, 6.32f, 13.36f)
                curveTo(6.97f, 13.36f, 7.59f, 13.5f, 8.17f, 13.78f)
                curveTo(8.67f, 14.02f, 8.88f, 14.61f, 8.64f, 15.11f)
                curveTo(8.4f, 15.61f, 7.81f, 15.82f, 7.31f, 15.58f)
                curveTo(7.0f, 15.43f, 6.66f, 15.36f, 6.32f, 15.36f)
                curveTo(5.04f, 15.36f, 4.0f, 16.4f, 4.0f, 17.68f)
                curveTo(4.0f, 18.96f, 5.04f, 20.0f, 6.32f, 20.0f)
                horizontalLineTo(16.74f)
                curveTo(18.54f, 20.0f, 20.0f, 18.54f, 20.0f, 16.74f)
                curveTo(20.0f, 14.94f, 18.54f, 13.48f, 16.74f, 13.48f)
                // The inner edge of the right lobe stops here with a rounded cap near (12.68,
                // 15.1) instead of closing into a full circle. This leaves the top of the outline
                // open where the band from the earlier path crosses it.
                curveTo(15.68f, 13.48f, 14.69f, 14.0f, 14.07f, 14.86f)
                curveTo(13.75f, 15.31f, 13.13f, 15.42f, 12.68f, 15.1f)
                curveTo(12.23f, 14.78f, 12.12f, 14.16f, 12.44f, 13.71f)
                curveTo(13.43f, 12.32f, 15.03f, 11.48f, 16.74f, 11.48f)
                curveTo(19.64f, 11.48f, 22.0f, 13.84f, 22.0f, 16.74f)
                curveTo(22.0f, 19.64f, 19.64f, 22.0f, 16.74f, 22.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This diagonal bar runs up and to the right, from about (14.68, 8.9) to (17.36,
                // 4.22), at 45 degrees. Its end arcs wrap points such as (18.06, 4.52) with a
                // radius of about 0.71, which gives the bar its rounded width.
                moveTo(14.68f, 8.9f)
                curveTo(14.42f, 8.9f, 14.17f, 8.8f, 13.97f, 8.61f)
                curveTo(13.58f, 8.22f, 13.58f, 7.59f, 13.97f, 7.2f)
                lineTo(16.65f, 4.52f)
                curveTo(17.04f, 4.13f, 17.67f, 4.13f, 18.06f, 4.52f)
                curveTo(18.45f, 4.91f, 18.45f, 5.54f, 18.06f, 5.93f)
                lineTo(15.38f, 8.61f)
                curveTo(15.18f, 8.81f, 14.93f, 8.9f, 14.67f, 8.9f)
                horizontalLineTo(14.68f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is the mirrored diagonal bar on the left, running from about (9.32, 8.9) up
                // to (6.64, 4.22), and it uses the same rounded ends.
                moveTo(9.32f, 8.9f)
                curveTo(9.06f, 8.9f, 8.81f, 8.8f, 8.61f, 8.61f)
                lineTo(5.93f, 5.93f)
                curveTo(5.54f, 5.54f, 5.54f, 4.91f, 5.93f, 4.52f)
                curveTo(6.32f, 4.13f, 6.95f, 4.13f, 7.34f, 4.52f)
                lineTo(10.02f, 7.2f)
                curveTo(10.41f, 7.59f, 10.41f, 8.22f, 10.02f, 8.61f)
                curveTo(9.82f, 8.81f, 9.57f, 8.9f, 9.31f, 8.9f)
                horizontalLineTo(9.32f)
                close()
            }
        }.build()
        // Either this call has just stored the freshly built vector or an earlier call already
        // did, so the property is non-null at this point.
        return _weather!!
    }

/**
 * This field holds the cache. It is null until the getter first runs, and the getter never clears
 * it afterwards.
 */
private var _weather: ImageVector? = null
