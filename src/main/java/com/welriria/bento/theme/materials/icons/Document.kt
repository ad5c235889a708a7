/*
 * Defines a document icon as a Compose ImageVector on a 24 by 24 viewport, built once and then
 * reused. The public Document getter builds the vector on its first read and stores it in the
 * private backing field. Every later read returns that same instance. The builder adds six filled
 * black paths: a page frame with a clipped top-left corner, an L-shaped fold mark in that corner,
 * and four rounded bars for text lines.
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

/**
 * Null until Document is first read; after that it holds the vector, so the paths are built only
 * once.
 */
private var _document: ImageVector? = null
public val Document: ImageVector
    get() {
        if (_document != null) {
            return _document!!
        }
        // The viewport matches the default size, so one path unit draws as one dp at 24dp; drawing
        // at 48dp doubles every coordinate.
        _document = ImageVector.Builder(
            name = "Document",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Page frame made of two subpaths. On screen the outer one runs leftward along the
            // bottom, up the left and right along the top, and the inner one runs the opposite
            // way. Under NonZero winding the inner area cancels out, so only a frame 2 units wide
            // is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20f, 22f)
                horizontalLineTo(4f)
                // Control points 0.55 units from the corner approximate a quarter circle of radius
                // 1 and round the bottom-left corner; the other corners use the same pattern.
                curveTo(3.45f, 22f, 3f, 21.55f, 3f, 21f)
                verticalLineTo(7f)
                // The diagonal from (3.29, 6.29) to (7.29, 2.29) forms the clipped top-left
                // corner, with both of its ends rounded.
                curveTo(3f, 6.73f, 3.11f, 6.48f, 3.29f, 6.29f)
                lineTo(7.29f, 2.29f)
                curveTo(7.48f, 2.1f, 7.73f, 2f, 8f, 2f)
                horizontalLineTo(20f)
                curveTo(20.55f, 2f, 21f, 2.45f, 21f, 3f)
                verticalLineTo(21f)
                curveTo(21f, 21.55f, 20.55f, 22f, 20f, 22f)
                close()
                // The inner edge sits 2 units inside each side (x 5 to 19, y 4 to 20), and its
                // diagonal from (8.41, 4) to (5, 7.41) runs parallel to the outer one.
                moveTo(5f, 20f)
                horizontalLineTo(19f)
                verticalLineTo(4f)
                horizontalLineTo(8.41f)
                lineTo(5f, 7.41f)
                verticalLineTo(20f)
                close()
            }
            // L-shaped fold mark, 2 units thick: a leg from x 4 to 8 across y 6 to 8 joins a leg
            // from y 3 to 7 across x 7 to 9, and the free ends are rounded.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8f, 8f)
                horizontalLineTo(4f)
                curveTo(3.45f, 8f, 3f, 7.55f, 3f, 7f)
                curveTo(3f, 6.45f, 3.45f, 6f, 4f, 6f)
                horizontalLineTo(7f)
                verticalLineTo(3f)
                curveTo(7f, 2.45f, 7.45f, 2f, 8f, 2f)
                curveTo(8.55f, 2f, 9f, 2.45f, 9f, 3f)
                verticalLineTo(7f)
                curveTo(9f, 7.55f, 8.55f, 8f, 8f, 8f)
                close()
            }
            // Short bar shaped as a pill from x 11 to 17 between y 6 and 8, with ends of radius 1,
            // placed to the right of the fold mark.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16f, 8f)
                horizontalLineTo(12f)
                curveTo(11.45f, 8f, 11f, 7.55f, 11f, 7f)
                curveTo(11f, 6.45f, 11.45f, 6f, 12f, 6f)
                horizontalLineTo(16f)
                curveTo(16.55f, 6f, 17f, 6.45f, 17f, 7f)
                curveTo(17f, 7.55f, 16.55f, 8f, 16f, 8f)
                close()
            }
            // First of three bars from x 7 to 17, each 2 units tall; their centres at y 10, 13 and
            // 16 leave a gap of 1 unit between bars.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16f, 11f)
                horizontalLineTo(8f)
                curveTo(7.45f, 11f, 7f, 10.55f, 7f, 10f)
                curveTo(7f, 9.45f, 7.45f, 9f, 8f, 9f)
                horizontalLineTo(16f)
                curveTo(16.55f, 9f, 17f, 9.45f, 17f, 10f)
                curveTo(17f, 10.55f, 16.55f, 11f, 16f, 11f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16f, 14f)
                horizontalLineTo(8f)
                curveTo(7.45f, 14f, 7f, 13.55f, 7f, 13f)
                curveTo(7f, 12.45f, 7.45f, 12f, 8f, 12f)
                horizontalLineTo(16f)
                curveTo(16.55f, 12f, 17f, 12.45f, 17f, 13f)
                curveTo(17f, 13.55f, 16.55f, 14f, 16f, 14f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16f, 17f)
                horizontalLineTo(8f)
                curveTo(7.45f, 17f, 7f, 16.55f, 7f, 16f)
                curveTo(7f, 15.45f, 7.45f, 15f, 8f, 15f)
                horizontalLineTo(16f)
                curveTo(16.55f, 15f, 17f, 15.45f, 17f, 16f)
                curveTo(17f, 16.55f, 16.55f, 17f, 16f, 17f)
                close()
            }
        }.build()
        return _document!!
    }
