/*
 * Builds a 24 by 24 dp vector image of a small rounded check mark once and keeps it in a private
 * file-level variable. The getter checks that variable first, so only the first read runs the
 * builder and every later read returns the same ImageVector instance.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CheckSmall: ImageVector
    get() {
        // A non-null cache means the image was already built, so returning it skips rebuilding the
        // path.
        if (_checkSmall != null) {
            return _checkSmall!!
        }
        _checkSmall = ImageVector.Builder(
            name = "CheckSmall",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group sets no transform, so the path is drawn in plain 24 by 24 viewport
            // coordinates.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline starts at the check's bottom point (11, 17), runs up the short
                    // arm to a rounded end near (7.4, 11.2), comes back to the inner corner at
                    // (10.92, 14.23), then climbs the long arm to a rounded tip near (16.85,
                    // 8.53).
                    moveTo(11f, 17f)
                    curveTo(10.69f, 17f, 10.39f, 16.85f, 10.2f, 16.6f)
                    lineTo(7.2f, 12.6f)
                    curveTo(6.87f, 12.16f, 6.96f, 11.53f, 7.4f, 11.2f)
                    curveTo(7.84f, 10.87f, 8.47f, 10.96f, 8.8f, 11.4f)
                    lineTo(10.92f, 14.23f)
                    lineTo(15.15f, 7.47f)
                    curveTo(15.44f, 7f, 16.06f, 6.86f, 16.53f, 7.15f)
                    curveTo(17f, 7.44f, 17.14f, 8.06f, 16.85f, 8.53f)
                    lineTo(11.85f, 16.53f)
                    curveTo(11.68f, 16.81f, 11.37f, 16.99f, 11.04f, 17f)
                    curveTo(11.03f, 17f, 11.01f, 17f, 11f, 17f)
                    close()
                }
            }
        }.build()
        return _checkSmall!!
    }

private var _checkSmall: ImageVector? = null
