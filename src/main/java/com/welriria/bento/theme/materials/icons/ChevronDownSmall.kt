/*
 * Lazily builds a small downward chevron ImageVector the first time ChevronDownSmall is read and
 * keeps it in a private cache so later reads reuse it. One closed path on a 24 by 24 viewport
 * outlines a thick V with rounded arm ends, filled with a fixed opaque color.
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

private var chevronDownSmallCache: ImageVector? = null

val ChevronDownSmall: ImageVector
  get() {
    val current = chevronDownSmallCache
    if (current != null) return current
    val built = ImageVector.Builder(
      name = "ChevronDownSmall",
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
        // The path starts at the outer point (12, 14.25). The inner vertex at (12, 11.97) makes
        // the stroke about 2.28 units thick along the centre line.
        moveTo(12f, 14.25f)
        curveTo(11.771f, 14.251f, 11.5486f, 14.1733f, 11.37f, 14.03f)
        // The left arm ends here, and the run of short curves up to (8.63, 9.23) rounds its tip.
        lineTo(7.37f, 10.78f)
        curveTo(7.2607f, 10.6999f, 7.1689f, 10.5984f, 7.1f, 10.4816f)
        curveTo(7.0312f, 10.3649f, 6.9868f, 10.2354f, 6.9695f, 10.101f)
        curveTo(6.9523f, 9.9666f, 6.9625f, 9.8301f, 6.9996f, 9.6998f)
        curveTo(7.0367f, 9.5694f, 7.1f, 9.448f, 7.1854f, 9.3428f)
        curveTo(7.2709f, 9.2377f, 7.3769f, 9.151f, 7.4969f, 9.0881f)
        curveTo(7.6169f, 9.0251f, 7.7484f, 8.9872f, 7.8835f, 8.9767f)
        curveTo(8.0186f, 8.9661f, 8.1545f, 8.9831f, 8.2828f, 9.0267f)
        curveTo(8.4111f, 9.0702f, 8.5292f, 9.1394f, 8.63f, 9.23f)
        lineTo(12f, 11.97f)
        // The right arm mirrors the left about x 12. Each x here equals 24 minus its partner, for
        // example 15.37 against 8.63 and 16.63 against 7.37.
        lineTo(15.37f, 9.23f)
        curveTo(15.4708f, 9.1394f, 15.5889f, 9.0702f, 15.7172f, 9.0267f)
        curveTo(15.8455f, 8.9831f, 15.9814f, 8.9661f, 16.1165f, 8.9767f)
        curveTo(16.2516f, 8.9872f, 16.3831f, 9.0251f, 16.5031f, 9.0881f)
        curveTo(16.6231f, 9.151f, 16.7291f, 9.2377f, 16.8146f, 9.3428f)
        curveTo(16.9f, 9.448f, 16.9633f, 9.5694f, 17.0004f, 9.6998f)
        curveTo(17.0375f, 9.8301f, 17.0477f, 9.9666f, 17.0305f, 10.101f)
        curveTo(17.0132f, 10.2354f, 16.9688f, 10.3649f, 16.9f, 10.4816f)
        curveTo(16.8311f, 10.5984f, 16.7393f, 10.6999f, 16.63f, 10.78f)
        lineTo(12.63f, 14.03f)
        curveTo(12.4514f, 14.1733f, 12.229f, 14.251f, 12f, 14.25f)
        close()
      }
    }.build()
    chevronDownSmallCache = built
    return built
  }
