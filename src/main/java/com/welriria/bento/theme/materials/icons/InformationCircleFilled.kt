/*
 * Lazily builds a 24 by 24 filled-circle information icon and caches it in a private field, so
 * only the first read of InformationCircleFilled runs ImageVector.Builder. One black filled path
 * holds three contours: a full circle, a dot and an i-shaped bar. The inner two are cut out of the
 * circle because of their winding direction.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val InformationCircleFilled: ImageVector
    get() {
        if (_informationCircleFilled != null) {
            return _informationCircleFilled!!
        }
        _informationCircleFilled = ImageVector.Builder(
            name = "InformationCircleFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // NonZero fill with no stroke; the cut-outs come only from the inner contours running
            // opposite to the circle.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Circle of radius 10 centred at (12, 12), traced top, left, bottom, right as four
                // cubic curves.
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                curveTo(2f, 17.52f, 6.48f, 22f, 12f, 22f)
                curveTo(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                curveTo(22f, 6.48f, 17.52f, 2f, 12f, 2f)
                close()
                // Dot of radius 1 centred at (12, 8), traced in the opposite direction to the
                // circle so it becomes a hole.
                moveTo(11.29f, 7.29f)
                curveTo(11.39f, 7.2f, 11.49f, 7.13f, 11.62f, 7.08f)
                curveTo(11.99f, 6.93f, 12.43f, 7.02f, 12.71f, 7.29f)
                curveTo(12.8f, 7.39f, 12.87f, 7.5f, 12.92f, 7.62f)
                curveTo(12.98f, 7.74f, 13f, 7.87f, 13f, 8f)
                curveTo(13f, 8.13f, 12.98f, 8.26f, 12.92f, 8.38f)
                curveTo(12.87f, 8.51f, 12.8f, 8.61f, 12.71f, 8.71f)
                curveTo(12.62f, 8.8f, 12.51f, 8.87f, 12.38f, 8.92f)
                curveTo(12.26f, 8.97f, 12.13f, 9f, 12f, 9f)
                curveTo(11.87f, 9f, 11.74f, 8.97f, 11.62f, 8.92f)
                curveTo(11.49f, 8.87f, 11.39f, 8.8f, 11.29f, 8.71f)
                curveTo(11.11f, 8.52f, 11f, 8.26f, 11f, 8f)
                curveTo(11f, 7.74f, 11.11f, 7.48f, 11.29f, 7.29f)
                close()
                // Bar with a 6-wide foot at y 15 to 17, a 2-wide stem at x 11 to 13 reaching up to
                // y 10, and a short tab out to x 9 at the top. It is also traced against the
                // circle's direction, so it is cut out.
                moveTo(14f, 17f)
                horizontalLineTo(10f)
                curveTo(9.45f, 17f, 9f, 16.55f, 9f, 16f)
                curveTo(9f, 15.45f, 9.45f, 15f, 10f, 15f)
                horizontalLineTo(11f)
                verticalLineTo(12f)
                horizontalLineTo(10f)
                curveTo(9.45f, 12f, 9f, 11.55f, 9f, 11f)
                curveTo(9f, 10.45f, 9.45f, 10f, 10f, 10f)
                horizontalLineTo(12f)
                curveTo(12.55f, 10f, 13f, 10.45f, 13f, 11f)
                verticalLineTo(15f)
                horizontalLineTo(14f)
                curveTo(14.55f, 15f, 15f, 15.45f, 15f, 16f)
                curveTo(15f, 16.55f, 14.55f, 17f, 14f, 17f)
                close()
            }
        }.build()
        // The assertion holds because the field was assigned just above.
        return _informationCircleFilled!!
    }

private var _informationCircleFilled: ImageVector? = null
