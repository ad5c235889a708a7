/*
 * Builds a 24 by 24 black vector icon on the first read of LiftChairFront, caches it in a private
 * file-level variable and returns that same instance on later reads. Five filled paths in one
 * group make up the figure: a short vertical bar and a slanted band at the top, a sloped hollow
 * frame open at the bottom, a bracket-shaped bar, and a base block with a thin slot cut through
 * it. Every path shares the black fill and NonZero rule, so where shapes overlap the result is
 * solid.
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
 * Stays null until the first read of LiftChairFront; afterwards it holds the icon that every later
 * read returns.
 */
private var _liftChairFront: ImageVector? = null

public val LiftChairFront: ImageVector
    get() {
        // The assertion holds here because nothing in this file resets the variable once the icon
        // is built.
        if (_liftChairFront != null) return _liftChairFront!!
        _liftChairFront = ImageVector.Builder(
            name = "LiftChairFront",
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
                    // This vertical bar spans x 11 to 13 and runs from y 4 down to 10.14, just
                    // past the frame's outer top at y 9, so the two meet without a gap; its ends
                    // are rounded with radius 1.
                    moveTo(12f, 10.14f)
                    curveTo(11.45f, 10.14f, 11f, 9.69f, 11f, 9.14f)
                    verticalLineTo(5f)
                    curveTo(11f, 4.45f, 11.45f, 4f, 12f, 4f)
                    curveTo(12.55f, 4f, 13f, 4.45f, 13f, 5f)
                    verticalLineTo(9.14f)
                    curveTo(13f, 9.69f, 12.55f, 10.14f, 12f, 10.14f)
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
                    // This is the same slanted band as in LiftCabinSmall, shifted 0.44 units left;
                    // for example, its start at x 8.44 there becomes 8 here.
                    moveTo(8f, 7f)
                    curveTo(7.6f, 7f, 7.21f, 6.75f, 7.06f, 6.35f)
                    curveTo(6.87f, 5.83f, 7.13f, 5.26f, 7.64f, 5.06f)
                    lineTo(15.65f, 2.06f)
                    curveTo(16.17f, 1.87f, 16.74f, 2.13f, 16.94f, 2.65f)
                    curveTo(17.13f, 3.17f, 16.87f, 3.74f, 16.36f, 3.94f)
                    lineTo(8.35f, 6.94f)
                    curveTo(8.23f, 6.98f, 8.12f, 7f, 8f, 7f)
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
                    // The path is traced from the foot of the right leg at (18.5, 19), up to y 16,
                    // left along the underside to x 6.51, down the left leg to 18.83, and back
                    // over a top edge at y 14; the right leg ends at 19 and the left at 18.83.
                    moveTo(18.5f, 19f)
                    curveTo(17.95f, 19f, 17.5f, 18.55f, 17.5f, 18f)
                    verticalLineTo(16f)
                    horizontalLineTo(6.51f)
                    verticalLineTo(17.83f)
                    curveTo(6.51f, 18.38f, 6.06f, 18.83f, 5.5f, 18.83f)
                    curveTo(4.94f, 18.83f, 4.5f, 18.38f, 4.5f, 17.83f)
                    verticalLineTo(15.98f)
                    curveTo(4.5f, 14.89f, 5.34f, 14f, 6.37f, 14f)
                    horizontalLineTo(17.63f)
                    curveTo(18.66f, 14f, 19.5f, 14.89f, 19.5f, 15.98f)
                    verticalLineTo(18f)
                    curveTo(19.5f, 18.55f, 19.05f, 19f, 18.5f, 19f)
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
                    // The base block spans x 4 to 20 and y 17 to 22, with lower corners rounded by
                    // about 1.94 units (5.94 minus 4); its outline runs clockwise on screen.
                    moveTo(18.07f, 22f)
                    horizontalLineTo(5.94f)
                    curveTo(4.87f, 22f, 4f, 21.13f, 4f, 20.06f)
                    verticalLineTo(18f)
                    curveTo(4f, 17.45f, 4.45f, 17f, 5f, 17f)
                    horizontalLineTo(19f)
                    curveTo(19.55f, 17f, 20f, 17.45f, 20f, 18f)
                    verticalLineTo(20.06f)
                    curveTo(20f, 21.13f, 19.13f, 22f, 18.06f, 22f)
                    horizontalLineTo(18.07f)
                    close()
                    // The second contour, from y 19 to 20, runs counter-clockwise (down, right,
                    // up, left), opposite to the block, so NonZero leaves a slot about one unit
                    // tall unfilled across nearly the whole width.
                    moveTo(6.01f, 19f)
                    verticalLineTo(20.06f)
                    lineTo(18.07f, 20f)
                    lineTo(18.04f, 19f)
                    horizontalLineTo(6f)
                    horizontalLineTo(6.01f)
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
                    // A single contour forms a frame 2 units thick: it starts at the right foot
                    // (19.53, 19), climbs the inner edge to the inner top at y 11 and comes down
                    // the left inner edge. It then rounds the left foot between y 17 and 19 and
                    // returns along the outer edge over y 9.
                    moveTo(19.53f, 19f)
                    curveTo(18.98f, 19f, 18.53f, 18.55f, 18.53f, 18f)
                    curveTo(18.53f, 17.45f, 18.98f, 17f, 19.53f, 17f)
                    curveTo(19.7f, 17f, 19.81f, 16.9f, 19.87f, 16.82f)
                    curveTo(19.98f, 16.68f, 20.02f, 16.49f, 19.98f, 16.3f)
                    // The inner sides slope outward going down, e.g. from x 18.91 at y 11.75 to
                    // 19.98 at y 16.3, so the frame widens toward its feet.
                    lineTo(18.91f, 11.75f)
                    curveTo(18.81f, 11.31f, 18.45f, 11f, 18.04f, 11f)
                    horizontalLineTo(5.95f)
                    curveTo(5.54f, 11f, 5.19f, 11.31f, 5.08f, 11.75f)
                    lineTo(4.01f, 16.3f)
                    curveTo(3.97f, 16.49f, 4.01f, 16.68f, 4.12f, 16.82f)
                    curveTo(4.18f, 16.9f, 4.3f, 17f, 4.46f, 17f)
                    curveTo(5.01f, 17f, 5.46f, 17.45f, 5.46f, 18f)
                    curveTo(5.46f, 18.55f, 5.01f, 19f, 4.46f, 19f)
                    curveTo(3.71f, 19f, 3.02f, 18.66f, 2.55f, 18.06f)
                    curveTo(2.05f, 17.43f, 1.88f, 16.62f, 2.06f, 15.84f)
                    // The outer edge mirrors the inner one 2 units further out: its top is at y 9
                    // against 11, and its left side leans from x 3.13 down to 2.06.
                    lineTo(3.13f, 11.29f)
                    curveTo(3.45f, 9.94f, 4.6f, 9f, 5.94f, 9f)
                    horizontalLineTo(18.03f)
                    curveTo(19.37f, 9f, 20.53f, 9.94f, 20.84f, 11.29f)
                    lineTo(21.91f, 15.84f)
                    curveTo(22.09f, 16.63f, 21.91f, 17.44f, 21.42f, 18.06f)
                    curveTo(20.95f, 18.65f, 20.25f, 19f, 19.51f, 19f)
                    horizontalLineTo(19.53f)
                    close()
                }
            }
        }.build()
        return _liftChairFront!!
    }
