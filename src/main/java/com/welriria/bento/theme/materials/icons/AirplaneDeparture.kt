/*
 * Defines AirplaneDeparture as a lazily created ImageVector: the getter returns the instance
 * cached in _airplaneDeparture, or builds it with ImageVector.Builder, stores it and returns it.
 * Inside one unclipped group it adds two separately filled paths in drawing order, a rounded bar
 * along the bottom and then an outlined shape above it. The outline relies on non-zero filling
 * with its outer and inner contours wound in opposite directions.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val AirplaneDeparture: ImageVector
    get() {
        // A stored instance returns at once; the !! is required since a mutable top-level var
        // cannot be smart-cast after the check.
        if (_airplaneDeparture != null) return _airplaneDeparture!!
        // A 24 dp default size over a 24-unit viewport gives one dp per path unit.
        _airplaneDeparture = Builder(
            name = "AirplaneDeparture",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EmptyPath matches group's default clipPathData, so the group clips nothing; its two
            // paths are drawn in the order they are added.
            group(clipPathData = EmptyPath) {
                // Bar from x 2 to 22 and y 20 to 22 with rounded ends of radius 1 near x 3 and x
                // 21. The second path's lowest point is about y 16.64, so the two paths never
                // overlap.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero,
                ) {
                    moveTo(21f, 22f)
                    horizontalLineTo(3f)
                    curveTo(2.45f, 22f, 2f, 21.55f, 2f, 21f)
                    curveTo(2f, 20.45f, 2.45f, 20f, 3f, 20f)
                    horizontalLineTo(21f)
                    curveTo(21.55f, 20f, 22f, 20.45f, 22f, 21f)
                    curveTo(22f, 21.55f, 21.55f, 22f, 21f, 22f)
                    close()
                }
                // This is its own path with its own NonZero fill, so its winding counts do not
                // interact with the bar.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero,
                ) {
                    // Outer contour, clockwise on screen: from the low point (5.97, 16.64) up the
                    // left side, across the top near y 2, and back down the right side near x 22.
                    moveTo(5.97f, 16.64f)
                    curveTo(5.67f, 16.64f, 5.38f, 16.51f, 5.19f, 16.26f)
                    lineTo(2.59f, 13f)
                    curveTo(2.05f, 12.31f, 1.86f, 11.4f, 2.1f, 10.56f)
                    curveTo(2.34f, 9.72f, 2.97f, 9.04f, 3.79f, 8.74f)
                    curveTo(4.48f, 8.49f, 5.22f, 8.52f, 5.88f, 8.83f)
                    lineTo(7.52f, 9.59f)
                    lineTo(7.84f, 9.47f)
                    lineTo(5.45f, 6.18f)
                    curveTo(4.96f, 5.5f, 4.82f, 4.66f, 5.06f, 3.86f)
                    curveTo(5.31f, 3.06f, 5.89f, 2.44f, 6.68f, 2.16f)
                    curveTo(7.57f, 1.84f, 8.56f, 2.02f, 9.28f, 2.62f)
                    lineTo(14.5f, 7.04f)
                    lineTo(17.86f, 5.82f)
                    curveTo(18.63f, 5.54f, 19.47f, 5.58f, 20.21f, 5.92f)
                    curveTo(20.96f, 6.27f, 21.52f, 6.88f, 21.8f, 7.66f)
                    curveTo(22.08f, 8.44f, 22.05f, 9.27f, 21.7f, 10.01f)
                    curveTo(21.35f, 10.76f, 20.74f, 11.32f, 19.96f, 11.6f)
                    lineTo(6.31f, 16.58f)
                    curveTo(6.2f, 16.62f, 6.08f, 16.64f, 5.97f, 16.64f)
                    close()
                    // Inner contour, traced the other way (down to (6.3, 14.45), then right to
                    // (19.29, 9.72)), so under NonZero its winding cancels the outer one and the
                    // enclosed area stays empty. The painted wall at the lower edge runs from
                    // about y 14.45 to 16.58, roughly 2 units.
                    moveTo(4.73f, 10.57f)
                    curveTo(4.65f, 10.57f, 4.56f, 10.58f, 4.48f, 10.61f)
                    curveTo(4.26f, 10.69f, 4.09f, 10.87f, 4.03f, 11.1f)
                    curveTo(3.97f, 11.33f, 4.01f, 11.57f, 4.16f, 11.75f)
                    lineTo(6.3f, 14.45f)
                    lineTo(19.29f, 9.72f)
                    curveTo(19.85f, 9.52f, 20.14f, 8.9f, 19.93f, 8.34f)
                    curveTo(19.73f, 7.78f, 19.11f, 7.49f, 18.55f, 7.7f)
                    lineTo(14.65f, 9.12f)
                    curveTo(14.31f, 9.24f, 13.94f, 9.17f, 13.66f, 8.94f)
                    lineTo(7.99f, 4.15f)
                    curveTo(7.82f, 4f, 7.57f, 3.96f, 7.36f, 4.04f)
                    curveTo(7.1f, 4.13f, 7f, 4.34f, 6.97f, 4.45f)
                    curveTo(6.93f, 4.56f, 6.9f, 4.79f, 7.06f, 5.01f)
                    lineTo(10.23f, 9.38f)
                    curveTo(10.41f, 9.63f, 10.47f, 9.96f, 10.38f, 10.26f)
                    curveTo(10.29f, 10.56f, 10.06f, 10.8f, 9.77f, 10.91f)
                    lineTo(7.82f, 11.62f)
                    curveTo(7.57f, 11.71f, 7.3f, 11.7f, 7.06f, 11.59f)
                    lineTo(5.05f, 10.65f)
                    curveTo(4.95f, 10.6f, 4.85f, 10.58f, 4.74f, 10.58f)
                    lineTo(4.73f, 10.57f)
                    close()
                }
            }
        }.build()
        // Returns the instance stored by the build above.
        return _airplaneDeparture!!
    }

/**
 * Backing cache for AirplaneDeparture; null until the getter's first call.
 */
private var _airplaneDeparture: ImageVector? = null
