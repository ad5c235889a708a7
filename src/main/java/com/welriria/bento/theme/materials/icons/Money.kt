/*
 * Supplies a 24 by 24 Compose vector icon made of a tilted rounded rectangle outline crossed by a
 * slanted bar, plus three rings along the bottom. All five paths sit in one group that sets no
 * transform, so they draw in plain viewport coordinates. The getter builds the vector on its first
 * read, keeps it in the private nullable field and returns that instance on later reads.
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

public val Money: ImageVector
    get() {
        if (_money != null) {
            return _money!!
        }
        // The 24dp default matches the 24-unit viewport, giving one path unit per dp at default
        // size.
        _money = Builder(
            name = "Money", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The group only gathers the paths; with default arguments it adds no rotation, scale,
            // offset or clip.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero
                ) {
                    // Outer contour of the tilted card, running up the left side, along the top,
                    // down the right side and back along the bottom.
                    moveTo(6.28f, 16.11f)
                    curveTo(5.06f, 16.11f, 3.94f, 15.29f, 3.6f, 14.06f)
                    lineTo(2.1f, 8.44f)
                    curveTo(1.9f, 7.73f, 2.0f, 6.98f, 2.37f, 6.34f)
                    curveTo(2.74f, 5.7f, 3.34f, 5.24f, 4.05f, 5.05f)
                    lineTo(15.08f, 2.1f)
                    curveTo(16.56f, 1.7f, 18.08f, 2.58f, 18.47f, 4.06f)
                    lineTo(19.97f, 9.67f)
                    curveTo(20.37f, 11.14f, 19.49f, 12.67f, 18.01f, 13.06f)
                    lineTo(6.98f, 16.02f)
                    curveTo(6.74f, 16.08f, 6.5f, 16.11f, 6.26f, 16.11f)
                    // The curve ends at x 6.26, 0.02 short of the start at 6.28, and this short
                    // line closes that gap before close().
                    horizontalLineTo(6.28f)
                    close()
                    // The inner contour, inset about 2 units, goes round the other way from the
                    // outer one, so NonZero fill leaves the card hollow; reversing it would fill
                    // the card solid.
                    moveTo(15.8f, 4.0f)
                    curveTo(15.73f, 4.0f, 15.67f, 4.0f, 15.6f, 4.03f)
                    lineTo(4.57f, 6.98f)
                    curveTo(4.37f, 7.03f, 4.21f, 7.16f, 4.1f, 7.34f)
                    curveTo(4.0f, 7.52f, 3.97f, 7.73f, 4.02f, 7.92f)
                    lineTo(5.52f, 13.53f)
                    curveTo(5.63f, 13.94f, 6.06f, 14.18f, 6.46f, 14.07f)
                    lineTo(17.49f, 11.11f)
                    curveTo(17.69f, 11.06f, 17.85f, 10.93f, 17.96f, 10.75f)
                    curveTo(18.06f, 10.57f, 18.09f, 10.36f, 18.04f, 10.17f)
                    lineTo(16.54f, 4.56f)
                    curveTo(16.45f, 4.22f, 16.14f, 3.99f, 15.8f, 3.99f)
                    // Same kind of joint: the curve stops at y 3.99, and this line returns to the
                    // contour's start at y 4.0.
                    verticalLineTo(4.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero
                ) {
                    // Slanted bar about 2 units wide, running from near (3.6, 10.1) to near (18,
                    // 6.2) parallel to the card's long sides, with rounded ends; as a separate
                    // path it is filled across the card's hollow inside.
                    moveTo(3.58f, 11.1f)
                    curveTo(3.14f, 11.1f, 2.73f, 10.81f, 2.62f, 10.36f)
                    curveTo(2.48f, 9.83f, 2.79f, 9.28f, 3.33f, 9.14f)
                    lineTo(17.77f, 5.27f)
                    curveTo(18.3f, 5.13f, 18.85f, 5.44f, 18.99f, 5.98f)
                    curveTo(19.13f, 6.51f, 18.82f, 7.06f, 18.28f, 7.2f)
                    lineTo(3.84f, 11.07f)
                    curveTo(3.75f, 11.09f, 3.67f, 11.1f, 3.58f, 11.1f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero
                ) {
                    // Ring centred at (19, 19) with outer radius 3, whose control points sit 1.65
                    // (0.55 × 3) from the ends, and inner radius 1; the two are traced in opposite
                    // directions, so NonZero leaves a hole and the ring is 2 units thick.
                    moveTo(19.0f, 22.0f)
                    curveTo(17.35f, 22.0f, 16.0f, 20.65f, 16.0f, 19.0f)
                    curveTo(16.0f, 17.35f, 17.35f, 16.0f, 19.0f, 16.0f)
                    curveTo(20.65f, 16.0f, 22.0f, 17.35f, 22.0f, 19.0f)
                    curveTo(22.0f, 20.65f, 20.65f, 22.0f, 19.0f, 22.0f)
                    close()
                    moveTo(19.0f, 18.0f)
                    curveTo(18.45f, 18.0f, 18.0f, 18.45f, 18.0f, 19.0f)
                    curveTo(18.0f, 19.55f, 18.45f, 20.0f, 19.0f, 20.0f)
                    curveTo(19.55f, 20.0f, 20.0f, 19.55f, 20.0f, 19.0f)
                    curveTo(20.0f, 18.45f, 19.55f, 18.0f, 19.0f, 18.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero
                ) {
                    // Same ring shape centred at (14, 17); its band overlaps the first ring's,
                    // which only paints the shared area twice in the same colour.
                    moveTo(14.0f, 20.0f)
                    curveTo(12.35f, 20.0f, 11.0f, 18.65f, 11.0f, 17.0f)
                    curveTo(11.0f, 15.35f, 12.35f, 14.0f, 14.0f, 14.0f)
                    curveTo(15.65f, 14.0f, 17.0f, 15.35f, 17.0f, 17.0f)
                    curveTo(17.0f, 18.65f, 15.65f, 20.0f, 14.0f, 20.0f)
                    close()
                    moveTo(14.0f, 16.0f)
                    curveTo(13.45f, 16.0f, 13.0f, 16.45f, 13.0f, 17.0f)
                    curveTo(13.0f, 17.55f, 13.45f, 18.0f, 14.0f, 18.0f)
                    curveTo(14.55f, 18.0f, 15.0f, 17.55f, 15.0f, 17.0f)
                    curveTo(15.0f, 16.45f, 14.55f, 16.0f, 14.0f, 16.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero
                ) {
                    // Smaller ring centred at (7.5, 18.5) with outer radius 2.5 (controls 1.38,
                    // about 0.55 × 2.5) and inner radius 0.5, so it is still 2 units thick.
                    moveTo(7.5f, 21.0f)
                    curveTo(6.12f, 21.0f, 5.0f, 19.88f, 5.0f, 18.5f)
                    curveTo(5.0f, 17.12f, 6.12f, 16.0f, 7.5f, 16.0f)
                    curveTo(8.88f, 16.0f, 10.0f, 17.12f, 10.0f, 18.5f)
                    curveTo(10.0f, 19.88f, 8.88f, 21.0f, 7.5f, 21.0f)
                    close()
                    moveTo(7.5f, 18.0f)
                    curveTo(7.22f, 18.0f, 7.0f, 18.22f, 7.0f, 18.5f)
                    curveTo(7.0f, 18.78f, 7.22f, 19.0f, 7.5f, 19.0f)
                    curveTo(7.78f, 19.0f, 8.0f, 18.78f, 8.0f, 18.5f)
                    curveTo(8.0f, 18.22f, 7.78f, 18.0f, 7.5f, 18.0f)
                    close()
                }
            }
        }.build()
        return _money!!
    }

/**
 * Null until the first read of Money.
 */
private var _money: ImageVector? = null
