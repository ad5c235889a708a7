/*
 * Defines a 24 by 24 dp vector icon, built on the first read and cached in the file-private
 * _calendarCheck for every later read. It draws four separately filled opaque black paths: a
 * frame, two capsule tabs and a check mark. Because they are separate paths, their overlaps are
 * filled and never cancel as holes.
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

val CalendarCheck: ImageVector
    get() {
        if (_calendarCheck != null) return _calendarCheck!!
        _calendarCheck = Builder(name = "CalendarCheck", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This path is an outer rectangle from (2, 4) to (22, 21) with corners of radius 2.01,
            // plus an inner rectangle traced in the opposite direction. Under NonZero, only a
            // frame about 2 units wide remains.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(19.99f, 21.0f)
                horizontalLineTo(4.01f)
                curveTo(2.9f, 21.0f, 2.0f, 20.1f, 2.0f, 18.99f)
                verticalLineTo(6.01f)
                curveTo(2.0f, 4.9f, 2.9f, 4.0f, 4.01f, 4.0f)
                horizontalLineTo(19.99f)
                curveTo(21.1f, 4.0f, 22.0f, 4.9f, 22.0f, 6.01f)
                verticalLineTo(18.99f)
                curveTo(22.0f, 20.1f, 21.1f, 21.0f, 19.99f, 21.0f)
                close()
                moveTo(4.01f, 6f)
                verticalLineTo(18.99f)
                horizontalLineTo(20f)
                verticalLineTo(6.01f)
                horizontalLineTo(4.01f)
                verticalLineTo(6f)
                close()
            }
            // The left tab is a capsule 2 wide, centred on x 7 and running from y 3 to 7. It
            // sticks out 1 unit above the frame top at y 4 and 1 unit below the frame's inner edge
            // at y 6. Its end curves put the controls 0.55 from the endpoints, close to the usual
            // cubic quarter-circle factor.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(7f, 7f)
                curveTo(6.45f, 7f, 6f, 6.55f, 6f, 6f)
                verticalLineTo(4f)
                curveTo(6f, 3.45f, 6.45f, 3f, 7f, 3f)
                curveTo(7.55f, 3f, 8f, 3.45f, 8f, 4f)
                verticalLineTo(6f)
                curveTo(8f, 6.55f, 7.55f, 7f, 7f, 7f)
                close()
            }
            // The right tab is the same capsule shifted 10 units right, so it is centred on x 17.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(17f, 7f)
                curveTo(16.45f, 7f, 16f, 6.55f, 16f, 6f)
                verticalLineTo(4f)
                curveTo(16f, 3.45f, 16.45f, 3f, 17f, 3f)
                curveTo(17.55f, 3f, 18f, 3.45f, 18f, 4f)
                verticalLineTo(6f)
                curveTo(18f, 6.55f, 17.55f, 7f, 17f, 7f)
                close()
            }
            // The check mark is a thick stroke drawn as an outline. Its lowest point is (11, 18),
            // its inner corner is (10.92, 15.23), and its arms end in radius-1 round caps near (8,
            // 13) and (16, 9). The bottom point stays inside the frame's inner edge at y 18.99.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(11f, 18f)
                curveTo(10.69f, 18f, 10.39f, 17.85f, 10.2f, 17.6f)
                lineTo(7.2f, 13.6f)
                curveTo(6.87f, 13.16f, 6.96f, 12.53f, 7.4f, 12.2f)
                curveTo(7.84f, 11.87f, 8.47f, 11.96f, 8.8f, 12.4f)
                lineTo(10.92f, 15.23f)
                lineTo(15.15f, 8.47f)
                curveTo(15.44f, 8.0f, 16.06f, 7.86f, 16.53f, 8.15f)
                curveTo(17.0f, 8.44f, 17.14f, 9.06f, 16.85f, 9.53f)
                lineTo(11.85f, 17.53f)
                curveTo(11.68f, 17.81f, 11.37f, 17.99f, 11.04f, 18.0f)
                curveTo(11.03f, 18.0f, 11.01f, 18.0f, 11.0f, 18.0f)
                close()
            }
        }
        .build()
        return _calendarCheck!!
    }

/**
 * This cache is private to the file, so only the CalendarCheck getter reads or writes it.
 */
private var _calendarCheck: ImageVector? = null
