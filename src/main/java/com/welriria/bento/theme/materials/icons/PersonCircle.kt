/*
 * Builds a 24 by 24 black vector image from three filled paths the first time the public property
 * is read, caches it in a private file-level variable and returns that instance from then on. Two
 * paths are hollow outlines, each cut by an inner contour of opposite winding under NonZero; the
 * third is one solid curved band.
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

public val PersonCircle: ImageVector
    get() {
        if (_personCircle != null) {
            // The !! is needed because a mutable top-level var cannot be smart-cast after the null
            // check.
            return _personCircle!!
        }
        _personCircle = Builder(name = "PersonCircle", defaultWidth =
        24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
        24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
            4.0f, pathFillType = NonZero) {
                moveTo(12.0f, 22.0f)
                // Each quarter arc of the radius-10 circle puts its control points 5.51 from the
                // centre, about 0.551 of the radius, the usual cubic approximation of a circular
                // arc. The inner radius-8 circle uses 4.41 the same way.
                curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                curveTo(2.0f, 6.49f, 6.49f, 2.0f, 12.0f, 2.0f)
                curveTo(17.51f, 2.0f, 22.0f, 6.49f, 22.0f, 12.0f)
                curveTo(22.0f, 17.51f, 17.51f, 22.0f, 12.0f, 22.0f)
                close()
                // The outer circle runs bottom, left, top, right, and this inner one runs top,
                // left, bottom, right, so NonZero fills only the ring between radius 8 and 10.
                moveTo(12.0f, 4.0f)
                curveTo(7.59f, 4.0f, 4.0f, 7.59f, 4.0f, 12.0f)
                curveTo(4.0f, 16.41f, 7.59f, 20.0f, 12.0f, 20.0f)
                curveTo(16.41f, 20.0f, 20.0f, 16.41f, 20.0f, 12.0f)
                curveTo(20.0f, 7.59f, 16.41f, 4.0f, 12.0f, 4.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
            4.0f, pathFillType = NonZero) {
                // One closed contour tracing a band 2 units thick, with its top edge at y 14 and
                // inner edge at y 16. It spans x 4.84 to 19.16 and has radius-1 rounded ends
                // reaching down to y 18.96.
                moveTo(18.16f, 18.96f)
                curveTo(17.61f, 18.96f, 17.16f, 18.51f, 17.16f, 17.96f)
                curveTo(17.16f, 16.88f, 16.01f, 16.0f, 14.6f, 16.0f)
                horizontalLineTo(9.4f)
                curveTo(7.99f, 16.0f, 6.84f, 16.88f, 6.84f, 17.96f)
                curveTo(6.84f, 18.51f, 6.39f, 18.96f, 5.84f, 18.96f)
                curveTo(5.29f, 18.96f, 4.84f, 18.51f, 4.84f, 17.96f)
                curveTo(4.84f, 15.78f, 6.88f, 14.0f, 9.4f, 14.0f)
                horizontalLineTo(14.6f)
                curveTo(17.11f, 14.0f, 19.16f, 15.78f, 19.16f, 17.96f)
                curveTo(19.16f, 18.51f, 18.71f, 18.96f, 18.16f, 18.96f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
            0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
            4.0f, pathFillType = NonZero) {
                // Same outline scheme as the ring: this outer contour and the inner one starting
                // at 11.93, 7 wind in opposite directions, so only the band between them fills.
                moveTo(12.0f, 13.5f)
                curveTo(10.19f, 13.5f, 8.7f, 12.06f, 8.6f, 10.23f)
                lineTo(8.51f, 8.54f)
                curveTo(8.51f, 6.56f, 10.05f, 5.0f, 11.93f, 5.0f)
                horizontalLineTo(12.08f)
                curveTo(13.97f, 5.0f, 15.51f, 6.56f, 15.51f, 8.49f)
                lineTo(15.41f, 10.23f)
                curveTo(15.31f, 12.06f, 13.81f, 13.5f, 12.01f, 13.5f)
                horizontalLineTo(12.0f)
                close()
                moveTo(11.93f, 7.0f)
                curveTo(11.14f, 7.0f, 10.5f, 7.67f, 10.5f, 8.49f)
                lineTo(10.59f, 10.12f)
                curveTo(10.63f, 10.9f, 11.25f, 11.5f, 12.0f, 11.5f)
                curveTo(12.75f, 11.5f, 13.37f, 10.89f, 13.41f, 10.12f)
                lineTo(13.5f, 8.43f)
                curveTo(13.5f, 7.67f, 12.86f, 7.0f, 12.07f, 7.0f)
                horizontalLineTo(11.92f)
                horizontalLineTo(11.93f)
                close()
            }
        }
        .build()
        return _personCircle!!
    }

/**
 * Null until the first read of PersonCircle; nothing in this file resets it.
 */
private var _personCircle: ImageVector? = null
