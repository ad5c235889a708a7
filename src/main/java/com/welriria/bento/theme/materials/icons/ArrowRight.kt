/*
 * Lazily builds and caches a filled right-pointing chevron: the getter returns the stored
 * ImageVector when present, and otherwise builds it, saves it in the private variable and returns
 * it. The outline is close to a mirror of ArrowLeft about x = 12, drawn with finer three-decimal
 * curve segments.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ArrowRight: ImageVector
    get() {
        if (_arrowRight != null) {
            return _arrowRight!!
        }
        _arrowRight = Builder(
            name = "ArrowRight", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The path is added straight to the builder with no group; a group given no arguments
            // applies no transform, so this renders the same as the grouped icons.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(8.0f, 22.0f)
                curveTo(7.868f, 22.001f, 7.738f, 21.976f, 7.616f, 21.926f)
                curveTo(7.494f, 21.876f, 7.383f, 21.803f, 7.29f, 21.71f)
                curveTo(7.196f, 21.617f, 7.122f, 21.506f, 7.071f, 21.385f)
                curveTo(7.02f, 21.263f, 6.994f, 21.132f, 6.994f, 21.0f)
                curveTo(6.994f, 20.868f, 7.02f, 20.737f, 7.071f, 20.615f)
                curveTo(7.122f, 20.494f, 7.196f, 20.383f, 7.29f, 20.29f)
                // The inner vertex at x = 15.59 mirrors ArrowLeft's 8.41 about x = 12, since 8.41
                // + 15.59 = 24.
                lineTo(15.59f, 12.0f)
                lineTo(7.29f, 3.71f)
                curveTo(7.102f, 3.522f, 6.996f, 3.266f, 6.996f, 3.0f)
                curveTo(6.996f, 2.734f, 7.102f, 2.478f, 7.29f, 2.29f)
                curveTo(7.478f, 2.102f, 7.734f, 1.996f, 8.0f, 1.996f)
                curveTo(8.266f, 1.996f, 8.522f, 2.102f, 8.71f, 2.29f)
                // The outer upper edge runs from (8.71, 2.29) to the tip; the curves that follow
                // round the point, reaching x ≈ 18.006 at y = 12.
                lineTo(17.71f, 11.29f)
                curveTo(17.804f, 11.383f, 17.878f, 11.494f, 17.929f, 11.615f)
                curveTo(17.98f, 11.737f, 18.006f, 11.868f, 18.006f, 12.0f)
                curveTo(18.006f, 12.132f, 17.98f, 12.263f, 17.929f, 12.385f)
                curveTo(17.878f, 12.506f, 17.804f, 12.617f, 17.71f, 12.71f)
                lineTo(8.71f, 21.71f)
                curveTo(8.617f, 21.803f, 8.506f, 21.876f, 8.384f, 21.926f)
                curveTo(8.262f, 21.976f, 8.132f, 22.001f, 8.0f, 22.0f)
                close()
            }
        }.build()

        return _arrowRight!!
    }

private var _arrowRight: ImageVector? = null
