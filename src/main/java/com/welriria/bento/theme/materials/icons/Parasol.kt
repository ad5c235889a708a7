/*
 * Builds a 24 by 24 vector icon from five black filled paths and caches it in a private nullable
 * field, so the getter builds it only on its first read. The shapes are a rounded horizontal bar
 * along the bottom, a curved band inside the upper shape, a scalloped outline with a hole cut by a
 * second subpath, a short rounded stub near the top left, and a long rounded diagonal bar reaching
 * down to the bottom bar. No stroke brush is given, so only the fills are drawn.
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

val Parasol: ImageVector
  get() {
    // Returns the cached instance when it is present, so every later read shares one object.
    if (_parasol != null) return _parasol!!
    // The viewport equals the default size, so one path unit maps to one dp at 24 dp.
    _parasol = Builder(
      name = "Parasol",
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
          // Draws a bar from x 2 to 22 and y 20 to 22. Its ends are rounded by radius 1 curves
          // centred at x 3 and x 21.
          moveTo(21.0f, 22.0f)
          horizontalLineTo(3.0f)
          curveTo(2.45f, 22.0f, 2.0f, 21.55f, 2.0f, 21.0f)
          curveTo(2.0f, 20.45f, 2.45f, 20.0f, 3.0f, 20.0f)
          horizontalLineTo(21.0f)
          curveTo(21.55f, 20.0f, 22.0f, 20.45f, 22.0f, 21.0f)
          curveTo(22.0f, 21.55f, 21.55f, 22.0f, 21.0f, 22.0f)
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
          // Draws a curved band that starts near 8.73, 14.9, sweeps up through 7.26, 3.78 and out
          // to about 16.14, 9.59, then returns along an inner curve. The final horizontal step
          // closes the 0.01 gap between 8.74 and the start x.
          moveTo(8.73f, 14.9f)
          curveTo(8.37f, 14.9f, 8.02f, 14.71f, 7.84f, 14.36f)
          curveTo(5.73f, 10.32f, 4.64f, 5.29f, 7.26f, 3.78f)
          curveTo(9.88f, 2.27f, 13.7f, 5.73f, 16.14f, 9.59f)
          curveTo(16.44f, 10.06f, 16.3f, 10.67f, 15.83f, 10.97f)
          curveTo(15.37f, 11.27f, 14.75f, 11.13f, 14.45f, 10.66f)
          curveTo(11.95f, 6.7f, 9.15f, 4.99f, 8.26f, 5.51f)
          curveTo(7.36f, 6.03f, 7.44f, 9.3f, 9.62f, 13.44f)
          curveTo(9.88f, 13.93f, 9.69f, 14.53f, 9.2f, 14.79f)
          curveTo(9.05f, 14.87f, 8.89f, 14.9f, 8.74f, 14.9f)
          horizontalLineTo(8.73f)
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
          // Traces the outer edge of the scalloped shape. It rises from 3.81, 17.75 to 7.26, 3.78
          // and across to 21.02, 6.68, then comes back through dips near 19.94, 8.24, then 15.13,
          // 11.11, then 8.46, 14.87, ending at the start point.
          moveTo(3.81f, 17.75f)
          curveTo(3.42f, 17.75f, 3.06f, 17.52f, 2.9f, 17.16f)
          curveTo(0.73f, 12.32f, 2.65f, 6.44f, 7.26f, 3.78f)
          curveTo(11.87f, 1.12f, 17.91f, 2.39f, 21.02f, 6.68f)
          curveTo(21.26f, 7.0f, 21.29f, 7.44f, 21.08f, 7.79f)
          curveTo(20.85f, 8.18f, 20.38f, 8.37f, 19.94f, 8.24f)
          curveTo(19.44f, 8.09f, 18.46f, 7.92f, 17.6f, 8.41f)
          curveTo(17.3f, 8.58f, 16.58f, 9.11f, 16.28f, 10.36f)
          curveTo(16.16f, 10.88f, 15.65f, 11.21f, 15.13f, 11.11f)
          curveTo(14.6f, 11.02f, 13.22f, 10.88f, 11.83f, 11.68f)
          curveTo(10.56f, 12.42f, 9.96f, 13.48f, 9.68f, 14.25f)
          curveTo(9.5f, 14.75f, 8.96f, 15.02f, 8.46f, 14.87f)
          curveTo(7.95f, 14.72f, 6.97f, 14.54f, 6.11f, 15.03f)
          curveTo(5.74f, 15.24f, 5.07f, 15.78f, 4.79f, 16.97f)
          curveTo(4.69f, 17.39f, 4.34f, 17.69f, 3.91f, 17.73f)
          curveTo(3.88f, 17.73f, 3.85f, 17.73f, 3.82f, 17.73f)
          // Covers the 0.02 step from 3.82, 17.73 back to the start point before the subpath is
          // closed.
          lineTo(3.81f, 17.75f)
          close()
          // This inner subpath is traced in the opposite direction to the outer edge. Under
          // NonZero fill the windings cancel inside it, so the shape renders as an outline. The
          // trailing vertical step closes the 0.01 gap back to 12.49, 4.38.
          moveTo(12.49f, 4.38f)
          curveTo(11.04f, 4.38f, 9.58f, 4.74f, 8.26f, 5.5f)
          curveTo(5.21f, 7.27f, 3.61f, 10.77f, 4.09f, 14.13f)
          curveTo(4.46f, 13.73f, 4.83f, 13.48f, 5.11f, 13.31f)
          curveTo(5.99f, 12.8f, 7.05f, 12.62f, 8.15f, 12.77f)
          curveTo(8.75f, 11.59f, 9.66f, 10.63f, 10.83f, 9.96f)
          curveTo(12.25f, 9.14f, 13.66f, 9.01f, 14.61f, 9.06f)
          curveTo(15.19f, 7.64f, 16.16f, 6.94f, 16.6f, 6.69f)
          curveTo(17.0f, 6.46f, 17.42f, 6.3f, 17.81f, 6.21f)
          curveTo(16.29f, 5.02f, 14.4f, 4.39f, 12.49f, 4.39f)
          verticalLineTo(4.38f)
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
          // Draws a short rounded stub from about 6.31, 2.13 down to 8.26, 5.51. That end point
          // sits next to 8.26, 5.5, which lies on the inner edge of the scalloped shape.
          moveTo(7.76f, 5.64f)
          curveTo(7.41f, 5.64f, 7.08f, 5.46f, 6.89f, 5.14f)
          lineTo(5.94f, 3.5f)
          curveTo(5.66f, 3.02f, 5.83f, 2.41f, 6.31f, 2.13f)
          curveTo(6.79f, 1.85f, 7.4f, 2.02f, 7.68f, 2.5f)
          lineTo(8.63f, 4.14f)
          curveTo(8.91f, 4.62f, 8.74f, 5.23f, 8.26f, 5.51f)
          curveTo(8.1f, 5.6f, 7.93f, 5.64f, 7.76f, 5.64f)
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
          // Draws a diagonal rounded bar from about 11.05, 10.34 down to 17.16, 21.92. Its lower
          // end falls within the bottom bar's span of y 20 to 22.
          moveTo(17.16f, 21.92f)
          curveTo(16.81f, 21.92f, 16.48f, 21.74f, 16.29f, 21.42f)
          lineTo(10.68f, 11.71f)
          curveTo(10.4f, 11.23f, 10.57f, 10.62f, 11.05f, 10.34f)
          curveTo(11.53f, 10.06f, 12.14f, 10.23f, 12.42f, 10.71f)
          lineTo(18.03f, 20.42f)
          curveTo(18.31f, 20.9f, 18.14f, 21.51f, 17.66f, 21.79f)
          curveTo(17.5f, 21.88f, 17.33f, 21.92f, 17.16f, 21.92f)
          close()
        }
      }
    }.build()
    return _parasol!!
  }

/**
 * Backing field for the getter; stays null until the first read builds the icon.
 */
private var _parasol: ImageVector? = null
