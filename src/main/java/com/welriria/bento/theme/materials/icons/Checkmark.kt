/*
 * Lazily builds a filled checkmark ImageVector the first time Checkmark is read and stores it in a
 * private cache, so every later read returns that same instance. The tick is one closed outline on
 * a 24 by 24 viewport, wrapped in a group that changes nothing about how it draws.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var checkmarkCache: ImageVector? = null

val Checkmark: ImageVector
  get() {
    val current = checkmarkCache
    if (current != null) return current
    val built = ImageVector.Builder(
      name = "Checkmark",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // All transforms are identity and the clip is EmptyPath, so this group draws the path as if
      // it were added directly.
      group(
        name = "",
        rotate = 0f,
        pivotX = 0f,
        pivotY = 0f,
        scaleX = 1f,
        scaleY = 1f,
        translationX = 0f,
        translationY = 0f,
        clipPathData = EmptyPath,
      ) {
        path(
          fill = SolidColor(Color(0xFF000000)),
          fillAlpha = 1f,
          stroke = null,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero,
        ) {
          // The outline runs from the bottom tip up the short arm, around its end, back to the
          // inner corner at (9.14, 19.21), then up the long arm and down its outer edge.
          moveTo(9.16f, 22f)
          curveTo(8.83f, 22f, 8.52f, 21.84f, 8.33f, 21.56f)
          lineTo(2.17f, 12.57f)
          curveTo(1.86f, 12.11f, 1.97f, 11.49f, 2.43f, 11.18f)
          curveTo(2.89f, 10.87f, 3.51f, 10.99f, 3.82f, 11.44f)
          lineTo(9.14f, 19.21f)
          lineTo(20.16f, 2.45f)
          curveTo(20.46f, 1.99f, 21.08f, 1.86f, 21.54f, 2.16f)
          curveTo(22.0f, 2.46f, 22.13f, 3.08f, 21.83f, 3.54f)
          lineTo(9.99f, 21.55f)
          curveTo(9.81f, 21.83f, 9.5f, 22.0f, 9.16f, 22.0f)
          close()
        }
      }
    }.build()
    checkmarkCache = built
    return built
  }
