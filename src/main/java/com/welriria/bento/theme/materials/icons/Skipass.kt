/*
 * Builds a 24 by 24 vector icon from three filled paths on first read of the property, caches it
 * in a private top-level variable, and returns the cached instance on every later read. The first
 * path is a frame: an outer rounded rectangle and an inner one, each with a round notch at the top
 * and bottom centre. The second path draws arms that meet near the point (12, 10). The third draws
 * a rounded bar near the bottom.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The ImageVector is built lazily in this getter, so no path data is created until a caller first
 * reads the property.
 */
public val Skipass: ImageVector
    get() {
        // If an earlier read already built the vector, the same instance is returned and nothing
        // is rebuilt.
        if (_skipass != null) {
            return _skipass!!
        }
        // The 24 dp default size matches the 24-unit viewport, so one path unit draws as one dp at
        // the default size.
        _skipass = ImageVector.Builder(
            name = "Skipass",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The group has no transform, so path coordinates are used exactly as given in the
            // viewport.
            group {
                // The default fill type is NonZero. The inner contour further down winds the
                // opposite way to the outer one, so only the band between them is filled and the
                // middle stays empty.
                path(fill = SolidColor(Color(0xFF000000))) {
                    // The outer contour starts at the top edge, right of the notch. Each curveTo
                    // in a rounded part traces 45 degrees of a circle, so two curves make a
                    // quarter turn.
                    moveTo(18.0f, 0.0f)
                    horizontalLineTo(14.0f)
                    // Between x 14 and x 10 these curves form radius-1 shoulders around the
                    // centres (14, 1) and (10, 1). Between them is a half circle around (12, 1)
                    // that reaches down to (12, 2).
                    curveTo(13.735f, 0.0f, 13.48f, 0.105f, 13.293f,
                        0.293f)
                    curveTo(13.105f, 0.48f, 13.0f, 0.735f, 13.0f,
                        1.0f)
                    curveTo(13.0f, 1.265f, 12.895f, 1.52f, 12.707f,
                        1.707f)
                    curveTo(12.52f, 1.895f, 12.265f, 2.0f, 12.0f,
                        2.0f)
                    curveTo(11.735f, 2.0f, 11.48f, 1.895f, 11.293f,
                        1.707f)
                    curveTo(11.105f, 1.52f, 11.0f, 1.265f, 11.0f,
                        1.0f)
                    curveTo(11.0f, 0.735f, 10.895f, 0.48f, 10.707f,
                        0.293f)
                    curveTo(10.52f, 0.105f, 10.265f, 0.0f, 10.0f,
                        0.0f)
                    lineTo(6.0f, 0.0f)
                    // The top-left corner is a radius-3 quarter circle from (6, 0) to (3, 3),
                    // split into two curves.
                    curveTo(5.204f, 0.0f, 4.441f, 0.316f, 3.879f,
                        0.879f)
                    curveTo(3.316f, 1.441f, 3.0f, 2.204f, 3.0f,
                        3.0f)
                    lineTo(3.0f, 21.0f)
                    curveTo(3.0f, 21.796f, 3.316f, 22.559f, 3.879f,
                        23.121f)
                    curveTo(4.441f, 23.684f, 5.204f, 24.0f, 6.0f,
                        24.0f)
                    horizontalLineTo(10.0f)
                    // The bottom edge mirrors the top. Its notch is a half circle around (12, 23)
                    // that rises to (12, 22).
                    curveTo(10.265f, 24.0f, 10.52f, 23.895f,
                        10.707f, 23.707f)
                    curveTo(10.895f, 23.52f, 11.0f, 23.265f,
                        11.0f, 23.0f)
                    curveTo(11.0f, 22.735f, 11.105f, 22.48f,
                        11.293f, 22.293f)
                    curveTo(11.48f, 22.105f, 11.735f, 22.0f,
                        12.0f, 22.0f)
                    curveTo(12.265f, 22.0f, 12.52f, 22.105f,
                        12.707f, 22.293f)
                    curveTo(12.895f, 22.48f, 13.0f, 22.735f,
                        13.0f, 23.0f)
                    curveTo(13.0f, 23.265f, 13.105f, 23.52f,
                        13.293f, 23.707f)
                    curveTo(13.48f, 23.895f, 13.735f, 24.0f,
                        14.0f, 24.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.796f, 24.0f, 19.559f, 23.684f,
                        20.121f, 23.121f)
                    curveTo(20.684f, 22.559f, 21.0f, 21.796f,
                        21.0f, 21.0f)
                    verticalLineTo(3.0f)
                    curveTo(21.0f, 2.204f, 20.684f, 1.441f, 20.121f,
                        0.879f)
                    curveTo(19.559f, 0.316f, 18.796f, 0.0f, 18.0f,
                        0.0f)
                    verticalLineTo(0.0f)
                    // This closes the outer contour. The moveTo below starts a second contour
                    // inside the same path, which lets the fill rule cut it out as a hole.
                    close()
                    // The inner contour starts on the right edge and runs the opposite way to the
                    // outer one. Its edges are at x 5 and 19 and y 2 and 22, with radius-1
                    // corners.
                    moveTo(19.0f, 21.0f)
                    curveTo(19.0f, 21.265f, 18.895f, 21.52f,
                        18.707f, 21.707f)
                    curveTo(18.52f, 21.895f, 18.265f, 22.0f,
                        18.0f, 22.0f)
                    horizontalLineTo(14.83f)
                    // This arc from x 14.83 to 9.17 rises to about y 19.996. That keeps a band
                    // roughly 2 units wide around the bottom notch, which ends at y 22.
                    curveTo(14.624f, 21.414f, 14.241f, 20.906f,
                        13.734f, 20.547f)
                    curveTo(13.227f, 20.188f, 12.621f, 19.996f,
                        12.0f, 19.996f)
                    curveTo(11.379f, 19.996f, 10.773f, 20.188f,
                        10.266f, 20.547f)
                    curveTo(9.759f, 20.906f, 9.376f, 21.414f,
                        9.17f, 22.0f)
                    horizontalLineTo(6.0f)
                    curveTo(5.735f, 22.0f, 5.48f, 21.895f, 5.293f,
                        21.707f)
                    curveTo(5.105f, 21.52f, 5.0f, 21.265f, 5.0f,
                        21.0f)
                    verticalLineTo(3.0f)
                    curveTo(5.0f, 2.735f, 5.105f, 2.48f, 5.293f,
                        2.293f)
                    curveTo(5.48f, 2.105f, 5.735f, 2.0f, 6.0f,
                        2.0f)
                    horizontalLineTo(9.17f)
                    // The matching top arc dips to about y 4.004, 2 units below the top notch at y
                    // 2.
                    curveTo(9.376f, 2.586f, 9.759f, 3.094f, 10.266f,
                        3.453f)
                    curveTo(10.773f, 3.812f, 11.379f, 4.004f, 12.0f,
                        4.004f)
                    curveTo(12.621f, 4.004f, 13.227f, 3.812f,
                        13.734f, 3.453f)
                    curveTo(14.241f, 3.094f, 14.624f, 2.586f, 14.83f,
                        2.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.265f, 2.0f, 18.52f, 2.105f, 18.707f,
                        2.293f)
                    curveTo(18.895f, 2.48f, 19.0f, 2.735f, 19.0f,
                        3.0f)
                    verticalLineTo(21.0f)
                    close()
                }
                // The second path is one closed outline: a vertical stem at x 11 to 13 from y 5 to
                // 15, and four slanted arms with rounded tips near (8, 7), (16, 7), (8, 13) and
                // (16, 13).
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(7.11f, 12.45f)
                    curveTo(7.193f, 12.615f, 7.32f, 12.754f, 7.477f,
                        12.851f)
                    curveTo(7.634f, 12.948f, 7.815f, 12.999f, 8.0f,
                        13.0f)
                    curveTo(8.157f, 13.002f, 8.312f, 12.964f, 8.45f,
                        12.89f)
                    // Each arm joins the stem at y 11.62 or 8.38, which is 1.62 units from the
                    // centre height of 10.
                    lineTo(11.0f, 11.62f)
                    verticalLineTo(14.0f)
                    curveTo(11.0f, 14.265f, 11.105f, 14.52f, 11.293f,
                        14.707f)
                    curveTo(11.48f, 14.895f, 11.735f, 15.0f, 12.0f,
                        15.0f)
                    curveTo(12.265f, 15.0f, 12.52f, 14.895f, 12.707f,
                        14.707f)
                    curveTo(12.895f, 14.52f, 13.0f, 14.265f, 13.0f,
                        14.0f)
                    verticalLineTo(11.62f)
                    lineTo(15.55f, 12.89f)
                    curveTo(15.688f, 12.964f, 15.843f, 13.002f,
                        16.0f, 13.0f)
                    curveTo(16.185f, 12.999f, 16.366f, 12.948f,
                        16.523f, 12.851f)
                    curveTo(16.68f, 12.754f, 16.807f, 12.615f,
                        16.89f, 12.45f)
                    curveTo(17.009f, 12.214f, 17.029f, 11.94f,
                        16.947f, 11.689f)
                    curveTo(16.864f, 11.438f, 16.685f, 11.23f,
                        16.45f, 11.11f)
                    // At (14.24, 10) the lower-right and upper-right arms meet in a notch on the
                    // right side. The point (9.76, 10) is the mirror of it on the left.
                    lineTo(14.24f, 10.0f)
                    lineTo(16.45f, 8.89f)
                    curveTo(16.577f, 8.837f, 16.692f, 8.759f, 16.787f,
                        8.659f)
                    curveTo(16.882f, 8.56f, 16.956f, 8.443f, 17.004f,
                        8.314f)
                    curveTo(17.051f, 8.185f, 17.072f, 8.047f,
                        17.064f, 7.91f)
                    curveTo(17.056f, 7.773f, 17.02f, 7.638f,
                        16.958f, 7.516f)
                    curveTo(16.896f, 7.393f, 16.809f, 7.284f,
                        16.703f, 7.197f)
                    curveTo(16.597f, 7.109f, 16.475f, 7.044f,
                        16.342f, 7.006f)
                    curveTo(16.21f, 6.968f, 16.072f, 6.957f,
                        15.935f, 6.975f)
                    curveTo(15.799f, 6.993f, 15.668f, 7.039f,
                        15.55f, 7.11f)
                    // The upper-right arm returns to the stem at x 13, and the outline then rounds
                    // over the top of the stem at y 5 through a radius-1 cap.
                    lineTo(13.0f, 8.38f)
                    verticalLineTo(6.0f)
                    curveTo(13.0f, 5.735f, 12.895f, 5.48f, 12.707f,
                        5.293f)
                    curveTo(12.52f, 5.105f, 12.265f, 5.0f, 12.0f,
                        5.0f)
                    curveTo(11.735f, 5.0f, 11.48f, 5.105f, 11.293f,
                        5.293f)
                    curveTo(11.105f, 5.48f, 11.0f, 5.735f, 11.0f,
                        6.0f)
                    verticalLineTo(8.38f)
                    lineTo(8.45f, 7.11f)
                    curveTo(8.217f, 7.013f, 7.956f, 7.008f, 7.719f,
                        7.095f)
                    curveTo(7.482f, 7.183f, 7.287f, 7.357f, 7.173f,
                        7.582f)
                    curveTo(7.059f, 7.807f, 7.035f, 8.067f, 7.105f,
                        8.31f)
                    curveTo(7.175f, 8.553f, 7.334f, 8.76f, 7.55f,
                        8.89f)
                    lineTo(9.76f, 10.0f)
                    lineTo(7.55f, 11.11f)
                    curveTo(7.314f, 11.23f, 7.136f, 11.438f,
                        7.054f, 11.689f)
                    curveTo(6.971f, 11.94f, 6.991f, 12.214f,
                        7.11f, 12.45f)
                    close()
                }
                // The third path is a pill from x 7 to 17 and y 16 to 18. Both ends are half
                // circles of radius 1.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(16.0f, 16.0f)
                    horizontalLineTo(8.0f)
                    curveTo(7.735f, 16.0f, 7.48f, 16.105f, 7.293f,
                        16.293f)
                    curveTo(7.105f, 16.48f, 7.0f, 16.735f, 7.0f,
                        17.0f)
                    curveTo(7.0f, 17.265f, 7.105f, 17.52f, 7.293f,
                        17.707f)
                    curveTo(7.48f, 17.895f, 7.735f, 18.0f, 8.0f,
                        18.0f)
                    horizontalLineTo(16.0f)
                    curveTo(16.265f, 18.0f, 16.52f, 17.895f,
                        16.707f, 17.707f)
                    curveTo(16.895f, 17.52f, 17.0f, 17.265f,
                        17.0f, 17.0f)
                    curveTo(17.0f, 16.735f, 16.895f, 16.48f,
                        16.707f, 16.293f)
                    curveTo(16.52f, 16.105f, 16.265f, 16.0f,
                        16.0f, 16.0f)
                    close()
                }
            }
        }.build()
        // The assignment above always sets the cache to a non-null vector before this point, so
        // the non-null assertion holds here.
        return _skipass!!
    }

/**
 * This holds the single cached vector. It is null only until the getter's first run and is never
 * reset afterwards.
 */
private var _skipass: ImageVector? = null
