/*
 * Lazily builds a 24 by 24 heart-outline vector icon and caches it in a private top-level field,
 * so only the first read of Heart runs ImageVector.Builder and later reads return the same
 * instance. The icon is one group holding one black filled path made of two contours, with the
 * inner contour turning the other way so it is cut out.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Heart: ImageVector
    get() {
        if (_heart != null) {
            return _heart!!
        }
        // Default size equals the viewport, so one path unit maps to one dp when the icon is drawn
        // at its default 24 dp.
        _heart = ImageVector.Builder(
            name = "Heart",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Called with no arguments, so the group adds no rotation, scale, translation or clip,
            // and the path draws as if it were not grouped.
            group {
                // Only the fill is drawn; with stroke null, the stroke width, cap, join and miter
                // values have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer contour starts at the bottom tip (12, 21), runs up the left side,
                    // crosses both top lobes where they meet at (12, 4.54), and comes down the
                    // right side back to the tip.
                    moveTo(12f, 21f)
                    curveTo(11.738f, 20.999f, 11.486f, 20.895f, 11.3f, 20.71f)
                    lineTo(3.81f, 13.3f)
                    curveTo(2.714f, 12.199f, 2.088f, 10.715f, 2.063f, 9.161f)
                    curveTo(2.039f, 7.607f, 2.619f, 6.105f, 3.68f, 4.97f)
                    curveTo(4.741f, 3.835f, 6.201f, 3.156f, 7.753f, 3.075f)
                    curveTo(9.305f, 2.995f, 10.828f, 3.52f, 12f, 4.54f)
                    curveTo(13.111f, 3.542f, 14.553f, 2.994f, 16.046f, 3.003f)
                    curveTo(17.539f, 3.011f, 18.975f, 3.577f, 20.074f, 4.588f)
                    curveTo(21.173f, 5.599f, 21.855f, 6.983f, 21.987f, 8.47f)
                    curveTo(22.119f, 9.958f, 21.693f, 11.441f, 20.79f, 12.63f)
                    curveTo(20.606f, 12.867f, 20.406f, 13.091f, 20.19f, 13.3f)
                    curveTo(20.172f, 13.328f, 20.148f, 13.352f, 20.12f, 13.37f)
                    lineTo(12.7f, 20.72f)
                    curveTo(12.512f, 20.901f, 12.261f, 21.002f, 12f, 21f)
                    close()
                    // Inner contour runs left, bottom, right, top, which turns the opposite way to
                    // the outer one, so NonZero winding cancels inside it and the heart is an
                    // outline roughly 2 units thick rather than solid.
                    moveTo(5.21f, 11.87f)
                    lineTo(12f, 18.6f)
                    lineTo(18.8f, 11.87f)
                    lineTo(18.87f, 11.81f)
                    curveTo(18.991f, 11.689f, 19.101f, 11.559f, 19.2f, 11.42f)
                    curveTo(19.833f, 10.572f, 20.105f, 9.507f, 19.955f, 8.46f)
                    curveTo(19.805f, 7.412f, 19.246f, 6.466f, 18.4f, 5.83f)
                    curveTo(17.552f, 5.192f, 16.487f, 4.917f, 15.436f, 5.066f)
                    curveTo(14.386f, 5.214f, 13.438f, 5.773f, 12.8f, 6.62f)
                    curveTo(12.699f, 6.734f, 12.576f, 6.826f, 12.439f, 6.892f)
                    curveTo(12.301f, 6.957f, 12.152f, 6.994f, 12f, 7f)
                    curveTo(11.844f, 6.999f, 11.69f, 6.961f, 11.551f, 6.89f)
                    curveTo(11.412f, 6.819f, 11.292f, 6.716f, 11.2f, 6.59f)
                    curveTo(11.071f, 6.421f, 10.931f, 6.261f, 10.78f, 6.11f)
                    curveTo(10.016f, 5.371f, 8.99f, 4.966f, 7.928f, 4.984f)
                    curveTo(6.865f, 5.002f, 5.854f, 5.441f, 5.115f, 6.205f)
                    curveTo(4.376f, 6.969f, 3.971f, 7.995f, 3.989f, 9.057f)
                    curveTo(4.007f, 10.12f, 4.446f, 11.131f, 5.21f, 11.87f)
                    close()
                }
            }
        }.build()
        return _heart!!
    }

private var _heart: ImageVector? = null
