/*
 * Builds a 24 by 24 backpack-with-checkmark icon as a Compose ImageVector the first time
 * BackpackCheckmark is read, then caches it in a private field. Three black paths share one group:
 * a body whose wall is broken at the upper right, an open-topped pocket, and a checkmark whose
 * long arm passes through that break and out past the body. The body and pocket are single
 * strip-shaped contours, so only the handle opening relies on opposite winding to be cut out.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until BackpackCheckmark is first read; afterwards, every read returns this one instance.
 */
private var _backpackCheckmark: ImageVector? = null

val BackpackCheckmark: ImageVector
    get() {
        if (_backpackCheckmark != null) return _backpackCheckmark!!
        _backpackCheckmark = ImageVector.Builder(
            name = "BackpackCheckmark",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group has no transform or clip; it only holds the three paths together.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // Backpack with checkmark
                    moveTo(20.930f, 10.880f)
                    // The contour starts at the outer end of the broken right wall; these eight
                    // cubics form a half-round cap of radius about 1 around (19.93, 11), crossing
                    // from the outer edge at x 21 to the inner edge at x 19.
                    curveTo(20.914f, 10.749f, 20.872f, 10.622f, 20.806f, 10.507f)
                    curveTo(20.741f, 10.392f, 20.653f, 10.291f, 20.549f, 10.210f)
                    curveTo(20.444f, 10.128f, 20.325f, 10.068f, 20.197f, 10.033f)
                    curveTo(20.070f, 9.998f, 19.936f, 9.989f, 19.805f, 10.005f)
                    curveTo(19.674f, 10.021f, 19.547f, 10.064f, 19.432f, 10.129f)
                    curveTo(19.317f, 10.194f, 19.216f, 10.282f, 19.135f, 10.386f)
                    curveTo(19.053f, 10.491f, 18.993f, 10.610f, 18.958f, 10.738f)
                    curveTo(18.923f, 10.865f, 18.914f, 10.999f, 18.930f, 11.130f)
                    curveTo(18.969f, 11.419f, 18.992f, 11.709f, 19.0f, 12.0f)
                    verticalLineTo(21.0f)
                    curveTo(19.0f, 21.265f, 18.895f, 21.520f, 18.707f, 21.707f)
                    curveTo(18.520f, 21.895f, 18.265f, 22.0f, 18.0f, 22.0f)
                    horizontalLineTo(6.0f)
                    curveTo(5.735f, 22.0f, 5.480f, 21.895f, 5.293f, 21.707f)
                    curveTo(5.105f, 21.520f, 5.0f, 21.265f, 5.0f, 21.0f)
                    verticalLineTo(12.0f)
                    curveTo(5.0f, 10.144f, 5.738f, 8.363f, 7.050f, 7.050f)
                    // The inner arc stops at (14.62, 5.51) instead of running on round to (19,
                    // 12), which leaves the upper right of the wall open.
                    curveTo(8.363f, 5.738f, 10.144f, 5.0f, 12.0f, 5.0f)
                    curveTo(12.898f, 4.997f, 13.788f, 5.170f, 14.620f, 5.510f)
                    // A short cap closes the other end of the break and brings the contour back up
                    // to the outer shoulder at (16, 4).
                    curveTo(14.861f, 5.614f, 15.134f, 5.620f, 15.380f, 5.524f)
                    curveTo(15.625f, 5.429f, 15.823f, 5.240f, 15.930f, 5.0f)
                    curveTo(16.007f, 4.783f, 16.0f, 4.330f, 16.0f, 4.330f)
                    curveTo(16.0f, 4.330f, 15.997f, 4.113f, 16.0f, 4.0f)
                    verticalLineTo(3.0f)
                    // From here the outer edge goes over the top strap, down the left side and up
                    // the right side to y 12, with radius-3 corners.
                    curveTo(16.0f, 2.204f, 15.684f, 1.441f, 15.121f, 0.879f)
                    curveTo(14.559f, 0.316f, 13.796f, 0.0f, 13.0f, 0.0f)
                    lineTo(11.0f, 0.0f)
                    curveTo(10.204f, 0.0f, 9.441f, 0.316f, 8.879f, 0.879f)
                    curveTo(8.316f, 1.441f, 8.0f, 2.204f, 8.0f, 3.0f)
                    verticalLineTo(4.0f)
                    curveTo(6.508f, 4.740f, 5.251f, 5.880f, 4.368f, 7.292f)
                    curveTo(3.485f, 8.705f, 3.012f, 10.335f, 3.0f, 12.0f)
                    verticalLineTo(21.0f)
                    curveTo(3.0f, 21.796f, 3.316f, 22.559f, 3.879f, 23.121f)
                    curveTo(4.441f, 23.684f, 5.204f, 24.0f, 6.0f, 24.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.796f, 24.0f, 19.559f, 23.684f, 20.121f, 23.121f)
                    curveTo(20.684f, 22.559f, 21.0f, 21.796f, 21.0f, 21.0f)
                    verticalLineTo(12.0f)
                    curveTo(21.002f, 11.625f, 20.978f, 11.251f, 20.930f, 10.880f)
                    close()
                    // Handle opening, x 10 to 14 by y 2 to 3, traced opposite to the surrounding
                    // contour so the nonzero fill leaves it empty.
                    moveTo(10.0f, 3.0f)
                    curveTo(10.0f, 2.735f, 10.105f, 2.480f, 10.293f, 2.293f)
                    curveTo(10.480f, 2.105f, 10.735f, 2.0f, 11.0f, 2.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.265f, 2.0f, 13.520f, 2.105f, 13.707f, 2.293f)
                    curveTo(13.895f, 2.480f, 14.0f, 2.735f, 14.0f, 3.0f)
                    horizontalLineTo(10.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // Backpack pocket
                    moveTo(7.0f, 11.0f)
                    // The pocket is a U-shaped strip 2 units wide: from a radius-1 rounded end at
                    // the top of the left wall, it runs down and round radius-3 bottom corners.
                    curveTo(6.735f, 11.0f, 6.480f, 11.105f, 6.293f, 11.293f)
                    curveTo(6.105f, 11.480f, 6.0f, 11.735f, 6.0f, 12.0f)
                    verticalLineTo(18.0f)
                    curveTo(6.0f, 18.796f, 6.316f, 19.559f, 6.879f, 20.121f)
                    curveTo(7.441f, 20.684f, 8.204f, 21.0f, 9.0f, 21.0f)
                    horizontalLineTo(15.0f)
                    curveTo(15.796f, 21.0f, 16.559f, 20.684f, 17.121f, 20.121f)
                    curveTo(17.684f, 19.559f, 18.0f, 18.796f, 18.0f, 18.0f)
                    verticalLineTo(14.0f)
                    // The right arm stops at y 13 with a radius-1 half-round cap centred at (17,
                    // 14), leaving the pocket open above it.
                    curveTo(18.0f, 13.735f, 17.895f, 13.480f, 17.707f, 13.293f)
                    curveTo(17.520f, 13.105f, 17.265f, 13.0f, 17.0f, 13.0f)
                    curveTo(16.735f, 13.0f, 16.480f, 13.105f, 16.293f, 13.293f)
                    curveTo(16.105f, 13.480f, 16.0f, 13.735f, 16.0f, 14.0f)
                    verticalLineTo(18.0f)
                    curveTo(16.0f, 18.265f, 15.895f, 18.520f, 15.707f, 18.707f)
                    curveTo(15.520f, 18.895f, 15.265f, 19.0f, 15.0f, 19.0f)
                    horizontalLineTo(9.0f)
                    curveTo(8.735f, 19.0f, 8.480f, 18.895f, 8.293f, 18.707f)
                    curveTo(8.105f, 18.520f, 8.0f, 18.265f, 8.0f, 18.0f)
                    verticalLineTo(12.0f)
                    curveTo(8.0f, 11.735f, 7.895f, 11.480f, 7.707f, 11.293f)
                    curveTo(7.520f, 11.105f, 7.265f, 11.0f, 7.0f, 11.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // Checkmark
                    moveTo(10.83f, 11.45f)
                    // The checkmark is one contour: a rounded end near (10, 12) for the short arm,
                    // which runs down to a rounded bottom vertex at (12, 16).
                    curveTo(10.674f, 11.256f, 10.451f, 11.127f, 10.204f, 11.089f)
                    curveTo(9.958f, 11.051f, 9.707f, 11.106f, 9.499f, 11.244f)
                    curveTo(9.291f, 11.381f, 9.142f, 11.592f, 9.081f, 11.833f)
                    curveTo(9.021f, 12.075f, 9.052f, 12.330f, 9.170f, 12.550f)
                    lineTo(11.17f, 15.55f)
                    curveTo(11.261f, 15.688f, 11.384f, 15.801f, 11.528f, 15.879f)
                    curveTo(11.673f, 15.958f, 11.835f, 15.999f, 12.0f, 16.0f)
                    curveTo(12.161f, 16.0f, 12.320f, 15.960f, 12.463f, 15.886f)
                    curveTo(12.606f, 15.811f, 12.728f, 15.703f, 12.820f, 15.570f)
                    // The long arm runs straight up to a rounded tip near (19, 5), outside the
                    // body's outer shoulder.
                    lineTo(19.820f, 5.570f)
                    curveTo(19.955f, 5.352f, 20.001f, 5.091f, 19.950f, 4.840f)
                    curveTo(19.898f, 4.589f, 19.751f, 4.368f, 19.541f, 4.222f)
                    curveTo(19.331f, 4.075f, 19.072f, 4.015f, 18.819f, 4.054f)
                    curveTo(18.566f, 4.093f, 18.337f, 4.227f, 18.180f, 4.430f)
                    // Back down the long arm's inner edge to the corner of the V at (12, 13.23),
                    // then along the short arm to the start point.
                    lineTo(12.0f, 13.23f)
                    lineTo(10.830f, 11.450f)
                    close()
                }
            }
        }.build()
        return _backpackCheckmark!!
    }
