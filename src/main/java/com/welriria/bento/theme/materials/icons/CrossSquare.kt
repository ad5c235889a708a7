/*
 * Lazily builds a 24 by 24 icon of a rounded square frame with an X inside and caches it. The
 * first read runs ImageVector.Builder with three black paths: two diagonal bars, then the frame.
 * It stores the result in a private slot, and every later read returns that slot.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of CrossSquare builds the icon.
 */
private var _crossSquare: ImageVector? = null

val CrossSquare: ImageVector
    get() {
        if (_crossSquare != null) return _crossSquare!!
        // The viewport equals the default size, so one path unit is one dp at default size.
        _crossSquare = ImageVector.Builder(
            name = "CrossSquare",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The bar runs from top left to bottom right and is about 2 units thick, since its
            // long edges start at (6.56, 7.97) and (7.97, 6.56). The curves round both ends.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.74f, 17.74f)
                curveTo(16.48f, 17.74f, 16.23f, 17.64f, 16.03f, 17.45f)
                lineTo(6.56f, 7.97f)
                curveTo(6.17f, 7.58f, 6.17f, 6.95f, 6.56f, 6.56f)
                curveTo(6.95f, 6.17f, 7.58f, 6.17f, 7.97f, 6.56f)
                lineTo(17.44f, 16.03f)
                curveTo(17.83f, 16.42f, 17.83f, 17.05f, 17.44f, 17.44f)
                curveTo(17.24f, 17.64f, 16.99f, 17.73f, 16.73f, 17.73f)
                lineTo(16.74f, 17.74f)
                close()
            }
            // This is the mirror bar, from bottom left to top right, with the same width and
            // rounded ends.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.26f, 17.74f)
                curveTo(7f, 17.74f, 6.75f, 17.64f, 6.55f, 17.45f)
                curveTo(6.16f, 17.06f, 6.16f, 16.43f, 6.55f, 16.04f)
                lineTo(16.03f, 6.56f)
                curveTo(16.42f, 6.17f, 17.05f, 6.17f, 17.44f, 6.56f)
                curveTo(17.83f, 6.95f, 17.83f, 7.58f, 17.44f, 7.97f)
                lineTo(7.97f, 17.44f)
                curveTo(7.77f, 17.64f, 7.52f, 17.73f, 7.26f, 17.73f)
                verticalLineTo(17.74f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(18f, 22f)
                horizontalLineTo(6f)
                curveTo(3.79f, 22f, 2f, 20.21f, 2f, 18f)
                verticalLineTo(6f)
                curveTo(2f, 3.79f, 3.79f, 2f, 6f, 2f)
                horizontalLineTo(18f)
                curveTo(20.21f, 2f, 22f, 3.79f, 22f, 6f)
                verticalLineTo(18f)
                curveTo(22f, 20.21f, 20.21f, 22f, 18f, 22f)
                close()
                // The inner rounded rectangle spans 4 to 20 and is traced in the opposite
                // direction to the outer one (2 to 22). Under NonZero filling its inside winds to
                // zero and stays empty, which leaves a 2-unit frame with corner radius 4 outside
                // and 2 inside.
                moveTo(6f, 4f)
                curveTo(4.9f, 4f, 4f, 4.9f, 4f, 6f)
                verticalLineTo(18f)
                curveTo(4f, 19.1f, 4.9f, 20f, 6f, 20f)
                horizontalLineTo(18f)
                curveTo(19.1f, 20f, 20f, 19.1f, 20f, 18f)
                verticalLineTo(6f)
                curveTo(20f, 4.9f, 19.1f, 4f, 18f, 4f)
                horizontalLineTo(6f)
                close()
            }
        }.build()

        return _crossSquare!!
    }
