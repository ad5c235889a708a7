/*
 * Builds a 24 by 24 black vector icon on the first read of LiftCabinSmall and caches it in a
 * private file-level variable, so later reads reuse the same ImageVector. The getter checks the
 * cache; if it is empty, it runs ImageVector.Builder with four filled paths in one group and
 * stores the built result before returning it. The shapes are a rounded frame with a hollow
 * centre, a vertical bar and a horizontal bar crossing it, and a slanted band above. Every path
 * uses the same black fill and NonZero rule, so overlapping areas simply stay solid.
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
 * Stays null until the getter first runs; after that, every read returns this one instance.
 */
private var _liftCabinSmall: ImageVector? = null

public val LiftCabinSmall: ImageVector
    get() {
        // Once the icon is built, this assertion cannot fail, because nothing in this file sets
        // the variable back to null.
        if (_liftCabinSmall != null) return _liftCabinSmall!!
        // The viewport matches the 24dp default size, so one path unit draws as one dp at the
        // default size.
        _liftCabinSmall = ImageVector.Builder(
            name = "LiftCabinSmall",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer contour runs along the bottom leftwards, up the left side, right
                    // along the top at y 9.01 and back down, which is clockwise on screen where y
                    // grows downward.
                    moveTo(17.13f, 22f)
                    horizontalLineTo(7.75f)
                    curveTo(6.78f, 22f, 5.87f, 21.3f, 5.62f, 20.38f)
                    curveTo(4.79f, 17.19f, 4.79f, 13.82f, 5.62f, 10.64f)
                    curveTo(5.87f, 9.71f, 6.79f, 9.01f, 7.75f, 9.01f)
                    horizontalLineTo(17.13f)
                    curveTo(18.1f, 9.01f, 19.02f, 9.71f, 19.26f, 10.63f)
                    curveTo(20.09f, 13.82f, 20.09f, 17.19f, 19.26f, 20.37f)
                    curveTo(19.01f, 21.29f, 18.08f, 22f, 17.13f, 22f)
                    close()
                    // The inner contour, from y 11 to 20, runs the other way (top leftwards, then
                    // down, right and up), so under NonZero its winding cancels the outer one and
                    // the middle stays empty, leaving a frame about 2 units thick.
                    moveTo(17.13f, 11f)
                    horizontalLineTo(7.76f)
                    curveTo(7.7f, 11f, 7.58f, 11.09f, 7.56f, 11.15f)
                    curveTo(6.82f, 14f, 6.82f, 17.01f, 7.56f, 19.87f)
                    curveTo(7.58f, 19.91f, 7.7f, 20f, 7.76f, 20f)
                    horizontalLineTo(17.13f)
                    curveTo(17.19f, 20f, 17.31f, 19.91f, 17.33f, 19.85f)
                    curveTo(18.07f, 17.01f, 18.07f, 13.99f, 17.33f, 11.13f)
                    curveTo(17.31f, 11.09f, 17.19f, 11f, 17.13f, 11f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This bar is 2 units wide and centred on x 12.44, with end curves of radius 1
                    // (12.44 ± 1 gives the sides at 11.44 and 13.44); it runs from y 4 to 22,
                    // above the frame top and through the hollow centre.
                    moveTo(12.44f, 22f)
                    curveTo(11.89f, 22f, 11.44f, 21.55f, 11.44f, 21f)
                    verticalLineTo(5f)
                    curveTo(11.44f, 4.45f, 11.89f, 4f, 12.44f, 4f)
                    curveTo(12.99f, 4f, 13.44f, 4.45f, 13.44f, 5f)
                    verticalLineTo(21f)
                    curveTo(13.44f, 21.55f, 12.99f, 22f, 12.44f, 22f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This bar runs from y 16 to 18 across x 5.17 to 19.72, with round ends, and
                    // crosses the vertical bar inside the hollow.
                    moveTo(18.72f, 18f)
                    horizontalLineTo(6.17f)
                    curveTo(5.62f, 18f, 5.17f, 17.55f, 5.17f, 17f)
                    curveTo(5.17f, 16.45f, 5.62f, 16f, 6.17f, 16f)
                    horizontalLineTo(18.72f)
                    curveTo(19.27f, 16f, 19.72f, 16.45f, 19.72f, 17f)
                    curveTo(19.72f, 17.55f, 19.27f, 18f, 18.72f, 18f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The slanted band's straight edges are parallel, each climbing 3 units over
                    // about 8 in x, e.g. from (8.08, 5.06) to (16.09, 2.06).
                    moveTo(8.44f, 7f)
                    curveTo(8.04f, 7f, 7.65f, 6.75f, 7.5f, 6.35f)
                    curveTo(7.31f, 5.83f, 7.57f, 5.26f, 8.08f, 5.06f)
                    lineTo(16.09f, 2.06f)
                    curveTo(16.61f, 1.87f, 17.18f, 2.13f, 17.38f, 2.65f)
                    curveTo(17.57f, 3.17f, 17.31f, 3.74f, 16.8f, 3.94f)
                    lineTo(8.79f, 6.94f)
                    curveTo(8.67f, 6.98f, 8.56f, 7f, 8.44f, 7f)
                    close()
                }
            }
        }.build()
        return _liftCabinSmall!!
    }
