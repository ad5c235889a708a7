/*
 * Builds a 24 by 24 plus sign, smaller than the one in Plus, as a single closed outline rather
 * than two crossing bars. As with the other icons, the getter fills a private cache on its first
 * read and returns that object afterwards. Its fill colour differs from the opaque black used in
 * Photo, Pin and Plus.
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
 * Null until the first read of PlusSmall.
 */
private var _plusSmall: ImageVector? = null

val PlusSmall: ImageVector
    get() {
        if (_plusSmall != null) {
            return _plusSmall!!
        }
        _plusSmall = ImageVector.Builder(
            name = "PlusSmall",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // There is only one contour, so non-zero filling covers the whole cross with no
            // overlapping regions.
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The arms reach from 7 to 17 on each axis and are 2 units wide. Each round end is
                // a radius 1 half circle split into four curves: here 11.2929 = 12 − 0.7071 is the
                // 45 degree point on a circle centred at (12, 16), and the curves pass through
                // (12, 17).
                moveTo(11.2929f, 16.7071f)
                curveTo(11.4804f, 16.8946f, 11.7348f, 17.0f, 12.0f, 17.0f)
                curveTo(12.2652f, 17.0f, 12.5196f, 16.8946f, 12.7071f, 16.7071f)
                curveTo(12.8946f, 16.5196f, 13.0f, 16.2652f, 13.0f, 16.0f)
                // Where the arms meet, such as at (13, 13), the path uses plain lines, so the
                // inner corners of the cross stay sharp and only the arm ends are round.
                verticalLineTo(13.0f)
                horizontalLineTo(16.0f)
                curveTo(16.2652f, 13.0f, 16.5196f, 12.8946f, 16.7071f, 12.7071f)
                curveTo(16.8946f, 12.5196f, 17.0f, 12.2652f, 17.0f, 12.0f)
                curveTo(17.0f, 11.7348f, 16.8946f, 11.4804f, 16.7071f, 11.2929f)
                curveTo(16.5196f, 11.1054f, 16.2652f, 11.0f, 16.0f, 11.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(8.0f)
                curveTo(13.0f, 7.7348f, 12.8946f, 7.4804f, 12.7071f, 7.2929f)
                curveTo(12.5196f, 7.1054f, 12.2652f, 7.0f, 12.0f, 7.0f)
                curveTo(11.7348f, 7.0f, 11.4804f, 7.1054f, 11.2929f, 7.2929f)
                curveTo(11.1054f, 7.4804f, 11.0f, 7.7348f, 11.0f, 8.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(8.0f)
                curveTo(7.7348f, 11.0f, 7.4804f, 11.1054f, 7.2929f, 11.2929f)
                curveTo(7.1054f, 11.4804f, 7.0f, 11.7348f, 7.0f, 12.0f)
                curveTo(7.0f, 12.2652f, 7.1054f, 12.5196f, 7.2929f, 12.7071f)
                curveTo(7.4804f, 12.8946f, 7.7348f, 13.0f, 8.0f, 13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(16.0f)
                curveTo(11.0f, 16.2652f, 11.1054f, 16.5196f, 11.2929f, 16.7071f)
                close()
            }
        }.build()

        return _plusSmall!!
    }
