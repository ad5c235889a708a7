/*
 * Lazily builds a checkmark-in-a-ring ImageVector the first time CheckmarkCircle is read and
 * caches it in a private variable, so later reads reuse one instance. Two filled paths share a 24
 * by 24 viewport: a small tick and a ring drawn around it.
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

private var checkmarkCircleCache: ImageVector? = null

val CheckmarkCircle: ImageVector
  get() {
    val current = checkmarkCircleCache
    if (current != null) return current
    val built = ImageVector.Builder(
      name = "CheckmarkCircle",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        stroke = null,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(11f, 17f)
        curveTo(10.69f, 17f, 10.39f, 16.85f, 10.2f, 16.6f)
        lineTo(7.2f, 12.6f)
        curveTo(6.87f, 12.16f, 6.96f, 11.53f, 7.4f, 11.2f)
        curveTo(7.84f, 10.87f, 8.47f, 10.96f, 8.8f, 11.4f)
        lineTo(10.92f, 14.23f)
        lineTo(15.15f, 7.47f)
        curveTo(15.44f, 7.0f, 16.06f, 6.86f, 16.53f, 7.15f)
        curveTo(17.0f, 7.44f, 17.14f, 8.06f, 16.85f, 8.53f)
        lineTo(11.85f, 16.53f)
        curveTo(11.68f, 16.81f, 11.37f, 16.99f, 11.04f, 17.0f)
        // The last curve stops 0.04 to the right of the start, at (11.04, 17), so this short line
        // returns to x 11 before closing.
        horizontalLineTo(11.0f)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        stroke = null,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The outer circle has radius 10 about (12, 12) and is traced bottom, left, top, right.
        // Its control points sit 5.51 from each endpoint, about 0.55 times the radius.
        moveTo(12f, 22f)
        curveTo(6.49f, 22f, 2f, 17.51f, 2f, 12f)
        curveTo(2f, 6.49f, 6.49f, 2f, 12f, 2f)
        curveTo(17.51f, 2f, 22f, 6.49f, 22f, 12f)
        curveTo(22f, 17.51f, 17.51f, 22f, 12f, 22f)
        close()
        // The inner circle, radius 8, runs the opposite way, so NonZero fill gives its inside a
        // winding of zero and leaves a ring 2 units wide. Tracing both circles the same way would
        // fill the whole disc.
        moveTo(12f, 4f)
        curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
        curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
        curveTo(16.41f, 20f, 20f, 16.41f, 20f, 12f)
        curveTo(20f, 7.59f, 16.41f, 4f, 12f, 4f)
        close()
      }
    }.build()
    checkmarkCircleCache = built
    return built
  }
