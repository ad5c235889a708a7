/*
 * Supplies a 24 by 24 steering wheel as a Compose vector image, built on the first read of
 * SteeringWheel and cached in _steeringWheel for later reads. The builder adds five separately
 * filled opaque black paths: a rim ring, a hub ring, and three rounded spokes running from the hub
 * to the rim. Where the paths overlap, they paint the same color.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _steeringWheel: ImageVector? = null

val SteeringWheel: ImageVector
    get() {
        return _steeringWheel ?: ImageVector.Builder(
            name = "SteeringWheel",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Rim: a circle of radius 10 around (12, 12), then a circle of radius 8 traced in the
            // opposite direction, which leaves a ring 2 units wide.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Moves to start point designating the Path's initial position.
                moveTo(12f, 22f)
                // Each circle is four cubic quarter arcs whose control points sit about 0.55 of
                // the radius from the arc ends. For radius 10 that offset is 5.51, so 12 - 5.51
                // gives the 6.49 used here.
                curveTo(6.49f, 22f, 2f, 17.51f, 2f, 12f)
                curveTo(2f, 6.49f, 6.49f, 2f, 12f, 2f)
                curveTo(17.51f, 2f, 22f, 6.49f, 22f, 12f)
                curveTo(22f, 17.51f, 17.51f, 22f, 12f, 22f)
                close()
                moveTo(12f, 4f)
                curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
                curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
                curveTo(16.41f, 20f, 20f, 16.41f, 20f, 12f)
                curveTo(20f, 7.59f, 16.41f, 4f, 12f, 4f)
                close()
            }
            // Hub: the same ring construction with radii 3 and 1, so the control offset is 1.65 (3
            // times 0.55). Its inner edge at y 13 is where the lower spoke begins.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Moves to start point designating the Path's initial position.
                moveTo(12f, 15f)
                curveTo(10.35f, 15f, 9f, 13.65f, 9f, 12f)
                curveTo(9f, 10.35f, 10.35f, 9f, 12f, 9f)
                curveTo(13.65f, 9f, 15f, 10.35f, 15f, 12f)
                curveTo(15f, 13.65f, 13.65f, 15f, 12f, 15f)
                close()
                moveTo(12f, 11f)
                curveTo(11.45f, 11f, 11f, 11.45f, 11f, 12f)
                curveTo(11f, 12.55f, 11.45f, 13f, 12f, 13f)
                curveTo(12.55f, 13f, 13f, 12.55f, 13f, 12f)
                curveTo(13f, 11.45f, 12.55f, 11f, 12f, 11f)
                close()
            }
            // Lower spoke: a capsule 2 units wide on x 11 to 13, running from y 13 down to the
            // rim's outer edge at y 22, with ends rounded at radius 1.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Moves to start point designating the Path's initial position.
                moveTo(12f, 22f)
                curveTo(11.45f, 22f, 11f, 21.55f, 11f, 21f)
                verticalLineTo(14f)
                curveTo(11f, 13.45f, 11.45f, 13f, 12f, 13f)
                curveTo(12.55f, 13f, 13f, 13.45f, 13f, 14f)
                verticalLineTo(21f)
                curveTo(13f, 21.55f, 12.55f, 22f, 12f, 22f)
                close()
            }
            // Left spoke: a capsule about 2 units thick with rounded ends, slanting from near the
            // hub at (10, 12) out to the rim near (3, 10).
            path(fill = SolidColor(Color(0xFF000000))) {
                // Moves to start point designating the Path's initial position.
                moveTo(10f, 13f)
                curveTo(9.91f, 13f, 9.81f, 12.99f, 9.72f, 12.96f)
                lineTo(2.97f, 10.96f)
                curveTo(2.44f, 10.8f, 2.14f, 10.25f, 2.3f, 9.72f)
                curveTo(2.46f, 9.19f, 3.02f, 8.89f, 3.54f, 9.05f)
                lineTo(10.29f, 11.05f)
                curveTo(10.82f, 11.21f, 11.12f, 11.76f, 10.96f, 12.29f)
                curveTo(10.83f, 12.72f, 10.43f, 13.01f, 10f, 13.01f)
                verticalLineTo(13f)
                close()
            }
            // The right spoke mirrors the left one across x = 12, running from near (14, 12) out
            // to the rim near (21, 10).
            path(fill = SolidColor(Color(0xFF000000))) {
                // Moves to start point designating the Path's initial position.
                moveTo(14f, 13f)
                curveTo(13.57f, 13f, 13.17f, 12.72f, 13.04f, 12.28f)
                curveTo(12.88f, 11.75f, 13.19f, 11.19f, 13.71f, 11.04f)
                lineTo(20.46f, 9.04f)
                curveTo(20.99f, 8.88f, 21.55f, 9.19f, 21.7f, 9.71f)
                curveTo(21.86f, 10.24f, 21.55f, 10.8f, 21.03f, 10.95f)
                lineTo(14.28f, 12.95f)
                curveTo(14.19f, 12.98f, 14.09f, 12.99f, 14f, 12.99f)
                verticalLineTo(13f)
                close()
            }
        }.build().also { _steeringWheel = it }
    }
