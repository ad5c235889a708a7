/*
 * Builds a 24 by 24 vector image from five solid-filled paths under the non-zero rule and caches
 * it in a private field on the getter's first read, so later reads reuse that instance. The paths
 * are painted in order: a vertical rounded bar, a downward chevron, a horizontal rounded bar, a
 * frame whose top-left corner is cut diagonally, and an L-shaped piece covering that corner.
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
 * Null until the first read; the getter fills it and then returns it.
 */
private var _docDownload: ImageVector? = null

val DocDownload: ImageVector
    get() {
        if (_docDownload != null) return _docDownload!!

        // A 24-unit viewport at 24 dp default gives one dp per unit; drawn at 36 dp, (11, 6) maps
        // to (16.5, 9).
        _docDownload = ImageVector.Builder(
            name = "DocDownload",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so each path here is fill only.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Vertical bar x 11 to 13, y 6 to 14, with ends rounded by radius-1 curves.
                moveTo(12.0f, 14.0f)
                curveTo(11.45f, 14.0f, 11.0f, 13.55f, 11.0f, 13.0f)
                verticalLineTo(7.0f)
                curveTo(11.0f, 6.45f, 11.45f, 6.0f, 12.0f, 6.0f)
                curveTo(12.55f, 6.0f, 13.0f, 6.45f, 13.0f, 7.0f)
                verticalLineTo(13.0f)
                curveTo(13.0f, 13.55f, 12.55f, 14.0f, 12.0f, 14.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Chevron with its tip at (12, 15): arms from the rounded ends near (8.29, 10.3)
                // and (15.69, 10.3) meet below the notch at (11.99, 12.59). Where it overlaps the
                // bar above, the overlap is filled again with the same colour.
                moveTo(12.0f, 15.0f)
                curveTo(11.74f, 15.0f, 11.49f, 14.9f, 11.29f, 14.71f)
                lineTo(8.29f, 11.71f)
                curveTo(7.9f, 11.32f, 7.9f, 10.69f, 8.29f, 10.3f)
                curveTo(8.68f, 9.91f, 9.31f, 9.91f, 9.7f, 10.3f)
                lineTo(11.99f, 12.59f)
                lineTo(14.28f, 10.3f)
                curveTo(14.67f, 9.91f, 15.3f, 9.91f, 15.69f, 10.3f)
                curveTo(16.08f, 10.69f, 16.08f, 11.32f, 15.69f, 11.71f)
                lineTo(12.69f, 14.71f)
                curveTo(12.49f, 14.91f, 12.24f, 15.0f, 11.98f, 15.0f)
                horizontalLineTo(12.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Horizontal bar x 8 to 16, y 16 to 18, with round ends.
                moveTo(15.0f, 18.0f)
                horizontalLineTo(9.0f)
                curveTo(8.45f, 18.0f, 8.0f, 17.55f, 8.0f, 17.0f)
                curveTo(8.0f, 16.45f, 8.45f, 16.0f, 9.0f, 16.0f)
                horizontalLineTo(15.0f)
                curveTo(15.55f, 16.0f, 16.0f, 16.45f, 16.0f, 17.0f)
                curveTo(16.0f, 17.55f, 15.55f, 18.0f, 15.0f, 18.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer frame edge, x 3 to 21 and y 2 to 22, with the top-left corner replaced by
                // a diagonal from (3.29, 6.29) to (7.29, 2.29).
                moveTo(20.0f, 22.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 22.0f, 3.0f, 21.55f, 3.0f, 21.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 6.73f, 3.11f, 6.48f, 3.29f, 6.29f)
                lineTo(7.29f, 2.29f)
                curveTo(7.48f, 2.1f, 7.73f, 2.0f, 8.0f, 2.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 2.0f, 21.0f, 2.45f, 21.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(21.0f, 21.55f, 20.55f, 22.0f, 20.0f, 22.0f)
                close()
                // This inner subpath runs the opposite way round from the outer one, so under
                // non-zero their windings cancel and x 5 to 19, y 4 to 20 stays unfilled;
                // reversing either one would fill the frame solid.
                moveTo(5.0f, 20.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(8.41f)
                lineTo(5.0f, 7.41f)
                verticalLineTo(20.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // L-shaped piece: a bar x 3 to 8 across y 6 to 8 meets a bar x 7 to 9 rising to y
                // = 2, and both have rounded ends.
                moveTo(8.0f, 8.0f)
                horizontalLineTo(4.0f)
                curveTo(3.45f, 8.0f, 3.0f, 7.55f, 3.0f, 7.0f)
                curveTo(3.0f, 6.45f, 3.45f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(3.0f)
                curveTo(7.0f, 2.45f, 7.45f, 2.0f, 8.0f, 2.0f)
                curveTo(8.55f, 2.0f, 9.0f, 2.45f, 9.0f, 3.0f)
                verticalLineTo(7.0f)
                curveTo(9.0f, 7.55f, 8.55f, 8.0f, 8.0f, 8.0f)
                close()
            }
        }.build()

        // The assignment above makes this non-null.
        return _docDownload!!
    }
