/*
 * Builds a 24 by 24 vector icon from one black path with even-odd fill and caches it in a private
 * nullable field, so only the getter's first read builds it. The path holds an outer outline and
 * two inner subpaths. Even-odd fill cuts both inner subpaths out of the outer shape, leaving bands
 * about 2 units wide around and between them.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Pencil: ImageVector
  get() {
    // A non-null cache skips the build, so all reads after the first return the same object.
    if (_pencil != null) return _pencil!!
    _pencil = Builder(
      name = "Pencil",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    )
        .apply {
          group {
            // EvenOdd makes each inner subpath a hole whatever its direction; NonZero fill would
            // need opposite winding to get the same result.
            path(
              fill = SolidColor(Color(0xFF000000)),
              fillAlpha = 1.0f,
              stroke = null,
              strokeLineWidth = 0.0f,
              strokeLineCap = Butt,
              strokeLineJoin = Miter,
              strokeLineMiter = 4.0f,
              pathFillType = EvenOdd,
            ) {
              // Traces the outer outline: a rounded head spanning about 13.8 to 20.3 on x and 3.7
              // to 10.2 on y, joined to a slanted body. The body ends in a corner from 3, 16 to 8,
              // 21, and the 4, 21 corner is rounded with radius 1.
              moveTo(16.497f, 3.737f)
              curveTo(15.504f, 3.721f, 14.542f, 4.091f, 13.817f, 4.77f)
              curveTo(13.809f, 4.777f, 13.801f, 4.785f, 13.793f, 4.793f)
              lineTo(12.794f, 5.792f)
              curveTo(12.794f, 5.792f, 12.793f, 5.793f, 12.793f, 5.793f)
              curveTo(12.792f, 5.793f, 12.792f, 5.794f, 12.792f, 5.794f)
              lineTo(3.293f, 15.293f)
              curveTo(3.105f, 15.48f, 3.0f, 15.735f, 3.0f, 16.0f)
              verticalLineTo(20.0f)
              curveTo(3.0f, 20.552f, 3.448f, 21.0f, 4.0f, 21.0f)
              horizontalLineTo(8.0f)
              curveTo(8.265f, 21.0f, 8.52f, 20.895f, 8.707f, 20.707f)
              lineTo(18.207f, 11.207f)
              lineTo(19.207f, 10.207f)
              curveTo(19.215f, 10.199f, 19.223f, 10.191f, 19.23f, 10.183f)
              curveTo(19.909f, 9.457f, 20.279f, 8.496f, 20.263f, 7.503f)
              curveTo(20.246f, 6.509f, 19.844f, 5.561f, 19.142f, 4.858f)
              curveTo(18.439f, 4.156f, 17.491f, 3.754f, 16.497f, 3.737f)
              close()
              // Cuts a small hole bounded by the diagonal from 14.914, 6.5 to 17.5, 9.086 and the
              // curved inner side of the head.
              moveTo(17.5f, 9.086f)
              lineTo(17.78f, 8.806f)
              curveTo(18.098f, 8.461f, 18.271f, 8.006f, 18.263f, 7.536f)
              curveTo(18.255f, 7.061f, 18.063f, 6.608f, 17.727f, 6.273f)
              curveTo(17.392f, 5.937f, 16.938f, 5.745f, 16.464f, 5.737f)
              curveTo(15.994f, 5.729f, 15.54f, 5.902f, 15.194f, 6.22f)
              lineTo(14.914f, 6.5f)
              lineTo(17.5f, 9.086f)
              close()
              // Cuts the main hole. Its upper edge runs parallel to the small hole's diagonal: the
              // x minus y values are 5.586 and 8.414, a difference of 2.828, which is 2 units
              // apart measured across. That 2-unit band also matches the border between the hole's
              // corner at 5, 19 and the outer corner at 3, 21.
              moveTo(13.5f, 7.914f)
              lineTo(16.086f, 10.5f)
              lineTo(7.586f, 19.0f)
              horizontalLineTo(5.0f)
              verticalLineTo(16.414f)
              lineTo(13.5f, 7.914f)
              close()
            }
          }
        }
        .build()
    return _pencil!!
  }

/**
 * Backing field for the getter; null until the icon is first built.
 */
private var _pencil: ImageVector? = null
