/*
 * Lazily builds a small left-pointing chevron ImageVector the first time ChevronLeftSmall is read
 * and caches it privately so later reads reuse the instance. One closed path on a 24 by 24
 * viewport outlines a thick arrowhead with rounded ends in a fixed opaque color.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var chevronLeftSmallCache: ImageVector? = null

val ChevronLeftSmall: ImageVector
  get() {
    val current = chevronLeftSmallCache
    if (current != null) return current
    val built = ImageVector.Builder(
      name = "ChevronLeftSmall",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF362F2F)),
        fillAlpha = 1f,
        stroke = null,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The path begins at the bottom end of the lower arm and runs up to the rounded point near
        // x 9, then along the upper arm.
        moveTo(13.25f, 17f)
        curveTo(13.1006f, 17.0005f, 12.953f, 16.9676f, 12.818f, 16.9035f)
        curveTo(12.683f, 16.8395f, 12.5641f, 16.746f, 12.47f, 16.63f)
        lineTo(9.22f, 12.63f)
        // The point is itself curved, with control points at x 8.9966 rounding it instead of
        // leaving a sharp corner.
        curveTo(9.0755f, 12.4519f, 8.9966f, 12.2294f, 8.9966f, 12f)
        curveTo(8.9966f, 11.7706f, 9.0755f, 11.5482f, 9.22f, 11.37f)
        lineTo(12.47f, 7.37f)
        curveTo(12.5501f, 7.2608f, 12.6517f, 7.1689f, 12.7684f, 7.1001f)
        curveTo(12.8851f, 7.0312f, 13.0146f, 6.9868f, 13.149f, 6.9696f)
        curveTo(13.2834f, 6.9523f, 13.4199f, 6.9626f, 13.5503f, 6.9997f)
        curveTo(13.6806f, 7.0368f, 13.802f, 7.1f, 13.9072f, 7.1855f)
        curveTo(14.0123f, 7.2709f, 14.099f, 7.3769f, 14.1619f, 7.4969f)
        curveTo(14.2249f, 7.6169f, 14.2628f, 7.7484f, 14.2733f, 7.8836f)
        curveTo(14.2839f, 8.0187f, 14.2669f, 8.1545f, 14.2233f, 8.2828f)
        curveTo(14.1798f, 8.4111f, 14.1106f, 8.5293f, 14.02f, 8.63f)
        // At the inner vertex, 11.28 minus the point's 8.9966 gives a stroke about 2.28 units
        // thick along y 12.
        lineTo(11.28f, 12f)
        // This is the lower arm; the curves that follow round its end back to the start at (13.25,
        // 17).
        lineTo(14.02f, 15.37f)
        curveTo(14.1387f, 15.5163f, 14.2136f, 15.6932f, 14.2362f, 15.8802f)
        curveTo(14.2588f, 16.0672f, 14.2281f, 16.2568f, 14.1476f, 16.4272f)
        curveTo(14.0671f, 16.5975f, 13.9402f, 16.7417f, 13.7814f, 16.843f)
        curveTo(13.6226f, 16.9444f, 13.4384f, 16.9988f, 13.25f, 17f)
        close()
      }
    }.build()
    chevronLeftSmallCache = built
    return built
  }
