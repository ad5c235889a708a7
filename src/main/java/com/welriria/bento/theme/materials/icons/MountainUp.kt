/*
 * Builds a 24 by 24 vector icon from three black filled paths and keeps it in a private nullable
 * field. The getter builds the icon only on its first read and returns the stored object after
 * that. The three paths are a vertical stem, an upward chevron over it, and a triangle outline
 * made of an outer shape with an inner hole.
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

val MountainUp: ImageVector
  get() {
    // Once the icon is built, this returns the cached instance, so every later read gets the same
    // object and nothing is rebuilt.
    if (_mountainUp != null) return _mountainUp!!
    // The viewport matches the default size, so at the default 24 dp one path unit equals one dp.
    _mountainUp = Builder(
      name = "MountainUp",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      group {
        path(
          fill = SolidColor(Color(0xFF000000)),
          strokeLineWidth = 0f,
          strokeLineCap = Butt,
          strokeLineJoin = Miter,
          strokeLineMiter = 4f,
          pathFillType = NonZero,
        ) {
          // Draws a rounded bar 2 units wide from y 9 to 18. Each curve places its control points
          // 0.55 from the corner, which approximates a quarter circle of radius 1.
          moveTo(12.0f, 18.0f)
          curveTo(11.45f, 18.0f, 11.0f, 17.55f, 11.0f, 17.0f)
          verticalLineTo(10.0f)
          curveTo(11.0f, 9.45f, 11.45f, 9.0f, 12.0f, 9.0f)
          curveTo(12.55f, 9.0f, 13.0f, 9.45f, 13.0f, 10.0f)
          verticalLineTo(17.0f)
          curveTo(13.0f, 17.55f, 12.55f, 18.0f, 12.0f, 18.0f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF000000)),
          strokeLineWidth = 0f,
          strokeLineCap = Butt,
          strokeLineJoin = Miter,
          strokeLineMiter = 4f,
          pathFillType = NonZero,
        ) {
          // Draws a chevron peaking near 12, 9 with arm ends near 8.8 and 15.2 at y 13.2. The step
          // to 12, 11.42 is the inner notch that gives the arms their thickness.
          moveTo(14.5f, 13.5f)
          curveTo(14.24f, 13.5f, 13.99f, 13.4f, 13.79f, 13.21f)
          lineTo(12.0f, 11.42f)
          lineTo(10.21f, 13.21f)
          curveTo(9.82f, 13.6f, 9.19f, 13.6f, 8.8f, 13.21f)
          curveTo(8.41f, 12.82f, 8.41f, 12.19f, 8.8f, 11.8f)
          lineTo(11.3f, 9.3f)
          curveTo(11.69f, 8.91f, 12.32f, 8.91f, 12.71f, 9.3f)
          lineTo(15.21f, 11.8f)
          curveTo(15.6f, 12.19f, 15.6f, 12.82f, 15.21f, 13.21f)
          curveTo(15.01f, 13.41f, 14.76f, 13.5f, 14.5f, 13.5f)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF000000)),
          strokeLineWidth = 0f,
          strokeLineCap = Butt,
          strokeLineJoin = Miter,
          strokeLineMiter = 4f,
          pathFillType = NonZero,
        ) {
          moveTo(21.0f, 21.0f)
          horizontalLineTo(3.0f)
          curveTo(2.65f, 21.0f, 2.33f, 20.82f, 2.15f, 20.53f)
          curveTo(1.97f, 20.24f, 1.95f, 19.87f, 2.11f, 19.56f)
          lineTo(9.32f, 5.13f)
          curveTo(9.83f, 4.11f, 10.86f, 3.47f, 12.0f, 3.47f)
          curveTo(13.14f, 3.47f, 14.17f, 4.11f, 14.68f, 5.13f)
          lineTo(21.89f, 19.56f)
          curveTo(22.05f, 19.87f, 22.03f, 20.24f, 21.85f, 20.53f)
          curveTo(21.67f, 20.82f, 21.35f, 21.0f, 21.0f, 21.0f)
          close()
          // This inner triangle runs left to right along its base, the opposite of the outer one,
          // which runs right to left. Under NonZero fill the two windings cancel inside it,
          // leaving a hollow outline whose base band is 2 units thick, from y 19 to 21.
          moveTo(4.62f, 19.0f)
          horizontalLineTo(19.38f)
          lineTo(12.89f, 6.02f)
          curveTo(12.54f, 5.33f, 11.45f, 5.33f, 11.1f, 6.02f)
          lineTo(4.62f, 19.0f)
          close()
        }
      }
    }.build()
    return _mountainUp!!
  }

/**
 * Backing field for the getter; null means the icon has not been built yet.
 */
private var _mountainUp: ImageVector? = null
