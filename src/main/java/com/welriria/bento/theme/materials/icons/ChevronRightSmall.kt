/*
 * Lazily builds a small right-pointing chevron ImageVector the first time ChevronRightSmall is
 * read and stores it in a private cache so later reads reuse it. One closed path on a 24 by 24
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

private var chevronRightSmallCache: ImageVector? = null

val ChevronRightSmall: ImageVector
  get() {
    val current = chevronRightSmallCache
    if (current != null) return current
    val built = ImageVector.Builder(
      name = "ChevronRightSmall",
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
        // Each x coordinate here equals 23.25 minus the matching one in ChevronLeftSmall, for
        // example 10 against 13.25. This shape is that one mirrored about x 11.625 rather than
        // about the viewport centre.
        moveTo(10f, 17f)
        curveTo(9.8116f, 16.9988f, 9.6274f, 16.9444f, 9.4686f, 16.843f)
        curveTo(9.3098f, 16.7417f, 9.1828f, 16.5975f, 9.1024f, 16.4272f)
        curveTo(9.0219f, 16.2568f, 8.9912f, 16.0672f, 9.0138f, 15.8802f)
        curveTo(9.0364f, 15.6932f, 9.1113f, 15.5163f, 9.23f, 15.37f)
        // At the inner vertex, the point at x 14.2534 lies about 2.28 to the right, which sets the
        // stroke thickness.
        lineTo(11.97f, 12f)
        lineTo(9.23f, 8.63f)
        curveTo(9.1394f, 8.5293f, 9.0702f, 8.4111f, 9.0267f, 8.2828f)
        curveTo(8.9831f, 8.1545f, 8.9661f, 8.0187f, 8.9767f, 7.8836f)
        curveTo(8.9872f, 7.7484f, 9.0251f, 7.6169f, 9.0881f, 7.4969f)
        curveTo(9.151f, 7.3769f, 9.2377f, 7.2709f, 9.3428f, 7.1855f)
        curveTo(9.448f, 7.1f, 9.5694f, 7.0368f, 9.6997f, 6.9997f)
        curveTo(9.8301f, 6.9626f, 9.9666f, 6.9523f, 10.101f, 6.9696f)
        curveTo(10.2354f, 6.9868f, 10.3649f, 7.0312f, 10.4816f, 7.1001f)
        curveTo(10.5983f, 7.1689f, 10.6999f, 7.2608f, 10.78f, 7.37f)
        lineTo(14.03f, 11.37f)
        // Two curves through control points at x 14.2534 round the point at (14.2534, 12).
        curveTo(14.1745f, 11.5482f, 14.2534f, 11.7706f, 14.2534f, 12f)
        curveTo(14.2534f, 12.2294f, 14.1745f, 12.4519f, 14.03f, 12.63f)
        lineTo(10.78f, 16.63f)
        curveTo(10.6859f, 16.746f, 10.567f, 16.8395f, 10.432f, 16.9035f)
        curveTo(10.297f, 16.9676f, 10.1494f, 17.0005f, 10f, 17f)
        close()
      }
    }.build()
    chevronRightSmallCache = built
    return built
  }
