/*
 * Builds a 24 by 24 icon from five black, filled paths and keeps it in the private `_gift`
 * variable. The ImageVector is constructed on the first read of `Gift`, and every later read gets
 * that same instance back. The getter checks the cache first. When it is empty, the getter builds
 * the icon with ImageVector.Builder, stores the result and then returns it. Three of the paths cut
 * holes into themselves, and each hole depends on the direction its subpath is drawn in.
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

val Gift: ImageVector
    get() {
        // On the first read `_gift` is null, so the code falls through to the build below. Each
        // later read returns here without building anything.
        if (_gift != null) {
            return _gift!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit maps to one dp.
        _gift = ImageVector.Builder(
            name = "Gift",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The outer subpath is a bar from x 2 to 22 and y 8 to 14. It is traced bottom, left,
            // top, right, which is clockwise on screen.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21f, 14f)
                horizontalLineTo(3f)
                // Control points 0.55 in from each corner give a cubic that approximates a quarter
                // circle, so each corner of the bar has a radius of about 1.
                curveTo(2.45f, 14f, 2f, 13.55f, 2f, 13f)
                verticalLineTo(9f)
                curveTo(2f, 8.45f, 2.45f, 8f, 3f, 8f)
                horizontalLineTo(21f)
                curveTo(21.55f, 8f, 22f, 8.45f, 22f, 9f)
                verticalLineTo(13f)
                curveTo(22f, 13.55f, 21.55f, 14f, 21f, 14f)
                close()
                // The inner rectangle (x 4 to 20, y 10 to 12) is traced counterclockwise, opposite
                // to the outer bar. Under NonZero fill the two windings cancel, so this rectangle
                // becomes a hole. Reversing its direction would fill the bar solid.
                moveTo(4f, 12f)
                horizontalLineTo(20f)
                verticalLineTo(10f)
                horizontalLineTo(4f)
                verticalLineTo(12f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A U-shape with a stroke 2 units thick spans x 4 to 20 and y 12 to 22. The top is
                // left open, and the two arms end in rounded caps at y 12.
                moveTo(19f, 22f)
                horizontalLineTo(5f)
                curveTo(4.45f, 22f, 4f, 21.55f, 4f, 21f)
                verticalLineTo(13f)
                curveTo(4f, 12.45f, 4.45f, 12f, 5f, 12f)
                curveTo(5.55f, 12f, 6f, 12.45f, 6f, 13f)
                // The inner edge runs along y 20 from x 6 to 18, which gives the bottom its 2-unit
                // thickness.
                verticalLineTo(20f)
                horizontalLineTo(18f)
                verticalLineTo(13f)
                curveTo(18f, 12.45f, 18.45f, 12f, 19f, 12f)
                curveTo(19.55f, 12f, 20f, 12.45f, 20f, 13f)
                verticalLineTo(21f)
                curveTo(20f, 21.55f, 19.55f, 22f, 19f, 22f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer rounded loop spans x 5 to 13 and y 2 to 10. The subpath starting at y
                // 4 is drawn the other way around, so NonZero fill leaves a hole from x 7 to 11
                // and y 4 to 8.
                moveTo(12f, 10f)
                horizontalLineTo(8.92f)
                curveTo(6.76f, 10f, 5f, 8.24f, 5f, 6.08f)
                verticalLineTo(5.92f)
                curveTo(5f, 3.76f, 6.76f, 2f, 8.92f, 2f)
                horizontalLineTo(9.08f)
                curveTo(11.24f, 2f, 13f, 3.76f, 13f, 5.92f)
                verticalLineTo(9f)
                curveTo(13f, 9.55f, 12.55f, 10f, 12f, 10f)
                close()
                moveTo(8.92f, 4f)
                curveTo(7.86f, 4f, 7f, 4.86f, 7f, 5.92f)
                verticalLineTo(6.08f)
                curveTo(7f, 7.14f, 7.86f, 8f, 8.92f, 8f)
                horizontalLineTo(11f)
                verticalLineTo(5.92f)
                curveTo(11f, 4.86f, 10.14f, 4f, 9.08f, 4f)
                horizontalLineTo(8.92f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer loop is roughly round, centred near (14.27, 6.73) with a radius of
                // 3.27, and is traced clockwise. The counterclockwise inner subpath with a radius
                // of 1.27 becomes a hole in it.
                moveTo(14.27f, 10f)
                horizontalLineTo(12f)
                curveTo(11.45f, 10f, 11f, 9.55f, 11f, 9f)
                verticalLineTo(6.73f)
                curveTo(11f, 4.92f, 12.47f, 3.46f, 14.27f, 3.46f)
                curveTo(16.07f, 3.46f, 17.54f, 4.93f, 17.54f, 6.73f)
                curveTo(17.54f, 8.53f, 16.07f, 10f, 14.27f, 10f)
                close()
                moveTo(13f, 8f)
                horizontalLineTo(14.27f)
                curveTo(14.97f, 8f, 15.54f, 7.43f, 15.54f, 6.73f)
                curveTo(15.54f, 6.03f, 14.97f, 5.46f, 14.27f, 5.46f)
                curveTo(13.57f, 5.46f, 13f, 6.03f, 13f, 6.73f)
                verticalLineTo(8f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A vertical bar 2 units wide runs from y 7.68 to 22, with rounded ends. It
                // overlaps the two loops and the U-shape, but every path uses the same colour, so
                // the overlaps do not show.
                moveTo(12f, 22f)
                curveTo(11.45f, 22f, 11f, 21.55f, 11f, 21f)
                verticalLineTo(8.68f)
                curveTo(11f, 8.13f, 11.45f, 7.68f, 12f, 7.68f)
                curveTo(12.55f, 7.68f, 13f, 8.13f, 13f, 8.68f)
                verticalLineTo(21f)
                curveTo(13f, 21.55f, 12.55f, 22f, 12f, 22f)
                close()
            }
        }.build()

        // `_gift` was assigned just above, so the non-null assertion holds here.
        return _gift!!
    }

/**
 * The suppression silences the lint rule against a leading underscore in a property name.
 */
@Suppress("ObjectPropertyName")
private var _gift: ImageVector? = null
