/*
 * Supplies a 24 by 24 outlined star as a Compose vector image, built on the first read of Star and
 * reused after that. The getter returns the cached _star when it is set. Otherwise it runs the
 * builder, draws one filled path made of two closed shapes, builds the ImageVector, and stores it
 * in _star before returning it.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of Star; from then on it holds the built vector, so later reads skip
 * the builder.
 */
private var _star: ImageVector? = null

val Star: ImageVector
    get() {
        // The viewport and the default size are both 24, so at default size one path unit is one
        // dp; drawn at 48 dp, every coordinate is doubled.
        return _star ?: ImageVector.Builder(
            name = "Star",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A group with default parameters applies no transform, so the path coordinates below
            // are drawn as given.
            group {
                path(fill = SolidColor(Color(0xFF000000))) {
                    // Moves to start point designating the Path's initial position.
                    moveTo(17.28f, 22f)
                    // Each point of the star is rounded with a pair of cubic curves rather than a
                    // sharp corner; this pair rounds the lower right point, which starts at
                    // (17.28, 22).
                    curveTo(16.91f, 22f, 16.54f, 21.88f, 16.22f, 21.65f)
                    lineTo(12f, 18.58f)
                    lineTo(7.78f, 21.65f)
                    curveTo(7.14f, 22.12f, 6.28f, 22.11f, 5.65f, 21.65f)
                    curveTo(5.02f, 21.18f, 4.78f, 20.41f, 5.03f, 19.67f)
                    lineTo(6.82f, 14.46f)
                    lineTo(2.81f, 11.86f)
                    curveTo(2.15f, 11.43f, 1.85f, 10.64f, 2.07f, 9.89f)
                    curveTo(2.29f, 9.13f, 2.98f, 8.62f, 3.79f, 8.62f)
                    horizontalLineTo(8.44f)
                    lineTo(10.31f, 3.19f)
                    curveTo(10.56f, 2.46f, 11.23f, 1.99f, 12f, 1.99f)
                    curveTo(12.77f, 1.99f, 13.44f, 2.46f, 13.69f, 3.19f)
                    lineTo(15.56f, 8.62f)
                    horizontalLineTo(20.21f)
                    curveTo(21.01f, 8.62f, 21.7f, 9.13f, 21.93f, 9.89f)
                    curveTo(22.15f, 10.64f, 21.85f, 11.43f, 21.19f, 11.86f)
                    lineTo(17.19f, 14.45f)
                    lineTo(18.98f, 19.66f)
                    curveTo(19.23f, 20.4f, 18.99f, 21.17f, 18.36f, 21.64f)
                    curveTo(18.04f, 21.88f, 17.66f, 22f, 17.29f, 22f)
                    horizontalLineTo(17.28f)
                    close()
                    // The second subpath is a smaller star inset inside the first. It is traced
                    // the opposite way, from the bottom toward the right, up to the top, then down
                    // the left side. Because of that, only the band between the two outlines is
                    // filled and the middle stays empty, which is what makes the star an outline.
                    moveTo(12f, 16.54f)
                    curveTo(12.37f, 16.54f, 12.74f, 16.66f, 13.06f, 16.89f)
                    lineTo(16.85f, 19.64f)
                    lineTo(15.23f, 14.92f)
                    curveTo(14.97f, 14.16f, 15.26f, 13.32f, 15.94f, 12.88f)
                    lineTo(19.42f, 10.63f)
                    horizontalLineTo(15.41f)
                    curveTo(14.64f, 10.63f, 13.96f, 10.15f, 13.72f, 9.43f)
                    lineTo(12f, 4.43f)
                    lineTo(10.28f, 9.43f)
                    curveTo(10.03f, 10.15f, 9.35f, 10.63f, 8.59f, 10.63f)
                    horizontalLineTo(4.58f)
                    lineTo(8.06f, 12.88f)
                    curveTo(8.74f, 13.32f, 9.04f, 14.16f, 8.77f, 14.92f)
                    lineTo(7.15f, 19.64f)
                    lineTo(10.94f, 16.89f)
                    curveTo(11.26f, 16.66f, 11.63f, 16.54f, 12f, 16.54f)
                    close()
                }
            }
        }.build().also { _star = it }
    }
