/*
 * Defines a 24 by 24 dp vector icon as a lazily cached top-level property. The first read of Cake
 * builds the ImageVector and stores it in the file-private _cake, and later reads return that same
 * instance. The drawing is one opaque black filled path with four closed subpaths: an outer
 * outline and three inner outlines that the non-zero fill rule cuts out as holes.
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

val Cake: ImageVector
    get() {
        // Later reads return here, so the path data below is built only when _cake is still null.
        if (_cake != null) return _cake!!
        _cake = Builder(name = "Cake", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group passes only default arguments, so it adds no rotation, scale, translation
            // or clip, and the coordinates are used as-is in the 24 by 24 viewport.
            group {
                // Stroke is null, so the stroke width, cap, join and miter values have no visible
                // effect and only the fill draws.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Outer outline: a neck from x 11 to 13 at y 9 rises into a teardrop with its
                    // tip at (12, 2), and the body below spans x 2 to 22 and y 9 to 22.
                    moveTo(18.0f, 9.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(8.82f)
                    curveTo(13.372f, 8.684f, 13.712f, 8.473f, 14.0f, 8.2f)
                    curveTo(14.579f, 7.667f, 14.925f, 6.929f, 14.964f, 6.143f)
                    curveTo(15.003f, 5.357f, 14.733f, 4.588f, 14.21f, 4.0f)
                    lineTo(12.75f, 2.33f)
                    curveTo(12.655f, 2.225f, 12.54f, 2.142f, 12.41f, 2.085f)
                    curveTo(12.281f, 2.028f, 12.141f, 1.999f, 12.0f, 2.0f)
                    curveTo(11.859f, 1.999f, 11.719f, 2.028f, 11.59f, 2.085f)
                    curveTo(11.46f, 2.142f, 11.345f, 2.225f, 11.25f, 2.33f)
                    lineTo(9.67f, 4.11f)
                    curveTo(9.226f, 4.668f, 8.995f, 5.366f, 9.019f, 6.079f)
                    curveTo(9.042f, 6.792f, 9.319f, 7.473f, 9.8f, 8.0f)
                    curveTo(10.125f, 8.367f, 10.538f, 8.645f, 11.0f, 8.81f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(6.0f)
                    // Two cubics approximate a radius-4 quarter circle centred on (6, 13), joined
                    // at the arc midpoint: 6 - 4·cos 45° = 3.172 and 13 - 2.828 = 10.172.
                    curveTo(4.939f, 9.0f, 3.922f, 9.421f, 3.172f, 10.172f)
                    curveTo(2.421f, 10.922f, 2.0f, 11.939f, 2.0f, 13.0f)
                    lineTo(2.0f, 21.0f)
                    // The bottom corners use the same split with radius 1, centred here on (3,
                    // 21), which gives 3 - 0.707 = 2.293.
                    curveTo(2.0f, 21.265f, 2.105f, 21.52f, 2.293f, 21.707f)
                    curveTo(2.48f, 21.895f, 2.735f, 22.0f, 3.0f, 22.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.265f, 22.0f, 21.52f, 21.895f, 21.707f, 21.707f)
                    curveTo(21.895f, 21.52f, 22.0f, 21.265f, 22.0f, 21.0f)
                    verticalLineTo(13.0f)
                    curveTo(22.0f, 11.939f, 21.579f, 10.922f, 20.828f, 10.172f)
                    curveTo(20.078f, 9.421f, 19.061f, 9.0f, 18.0f, 9.0f)
                    close()
                    // This subpath runs clockwise on screen, the opposite way to the outer
                    // outline, so NonZero leaves it unfilled as a small drop from (12, 4.5) down
                    // to (12, 7).
                    moveTo(11.2f, 5.4f)
                    lineTo(12.0f, 4.5f)
                    lineTo(12.73f, 5.32f)
                    curveTo(12.903f, 5.504f, 12.999f, 5.747f, 13.0f, 6.0f)
                    curveTo(12.988f, 6.263f, 12.873f, 6.511f, 12.68f, 6.69f)
                    curveTo(12.594f, 6.786f, 12.49f, 6.863f, 12.373f, 6.916f)
                    curveTo(12.255f, 6.97f, 12.129f, 6.998f, 12.0f, 7.0f)
                    curveTo(11.737f, 6.988f, 11.489f, 6.873f, 11.31f, 6.68f)
                    curveTo(11.144f, 6.514f, 11.042f, 6.294f, 11.022f, 6.06f)
                    curveTo(11.002f, 5.826f, 11.065f, 5.592f, 11.2f, 5.4f)
                    close()
                    // The second hole is a band from y 11 to 16. Its lower edge is a chain of
                    // arcs, for example the radius-3 arc from (20, 16) around (20, 13) to (17,
                    // 13), then a radius-1 bump up to (16, 12).
                    moveTo(4.0f, 13.0f)
                    curveTo(4.0f, 12.47f, 4.211f, 11.961f, 4.586f, 11.586f)
                    curveTo(4.961f, 11.211f, 5.47f, 11.0f, 6.0f, 11.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.53f, 11.0f, 19.039f, 11.211f, 19.414f, 11.586f)
                    curveTo(19.789f, 11.961f, 20.0f, 12.47f, 20.0f, 13.0f)
                    verticalLineTo(16.0f)
                    curveTo(19.204f, 16.0f, 18.441f, 15.684f, 17.879f, 15.121f)
                    curveTo(17.316f, 14.559f, 17.0f, 13.796f, 17.0f, 13.0f)
                    curveTo(17.0f, 12.735f, 16.895f, 12.48f, 16.707f, 12.293f)
                    curveTo(16.52f, 12.105f, 16.265f, 12.0f, 16.0f, 12.0f)
                    curveTo(15.735f, 12.0f, 15.48f, 12.105f, 15.293f, 12.293f)
                    curveTo(15.105f, 12.48f, 15.0f, 12.735f, 15.0f, 13.0f)
                    curveTo(15.0f, 13.796f, 14.684f, 14.559f, 14.121f, 15.121f)
                    curveTo(13.559f, 15.684f, 12.796f, 16.0f, 12.0f, 16.0f)
                    curveTo(11.204f, 16.0f, 10.441f, 15.684f, 9.879f, 15.121f)
                    curveTo(9.316f, 14.559f, 9.0f, 13.796f, 9.0f, 13.0f)
                    curveTo(9.0f, 12.735f, 8.895f, 12.48f, 8.707f, 12.293f)
                    curveTo(8.52f, 12.105f, 8.265f, 12.0f, 8.0f, 12.0f)
                    curveTo(7.735f, 12.0f, 7.48f, 12.105f, 7.293f, 12.293f)
                    curveTo(7.105f, 12.48f, 7.0f, 12.735f, 7.0f, 13.0f)
                    curveTo(7.0f, 13.796f, 6.684f, 14.559f, 6.121f, 15.121f)
                    curveTo(5.559f, 15.684f, 4.796f, 16.0f, 4.0f, 16.0f)
                    verticalLineTo(13.0f)
                    close()
                    // The third hole rises to y 16 at x 8 and 16 and dips to y 18 at x 4, 12 and
                    // 20. What stays filled is the wave between it and the second hole, 4 units
                    // tall at x 8 (y 12 to 16).
                    moveTo(20.0f, 20.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(18.0f)
                    curveTo(4.776f, 18.0f, 5.542f, 17.819f, 6.236f, 17.472f)
                    curveTo(6.93f, 17.125f, 7.534f, 16.621f, 8.0f, 16.0f)
                    curveTo(8.466f, 16.621f, 9.07f, 17.125f, 9.764f, 17.472f)
                    curveTo(10.458f, 17.819f, 11.224f, 18.0f, 12.0f, 18.0f)
                    curveTo(12.776f, 18.0f, 13.542f, 17.819f, 14.236f, 17.472f)
                    curveTo(14.93f, 17.125f, 15.534f, 16.621f, 16.0f, 16.0f)
                    curveTo(16.466f, 16.621f, 17.07f, 17.125f, 17.764f, 17.472f)
                    curveTo(18.458f, 17.819f, 19.224f, 18.0f, 20.0f, 18.0f)
                    verticalLineTo(20.0f)
                    close()
                }
            }
        }
        .build()
        return _cake!!
    }

/**
 * This cache is private to the file, so only the Cake getter reads or writes it.
 */
private var _cake: ImageVector? = null
