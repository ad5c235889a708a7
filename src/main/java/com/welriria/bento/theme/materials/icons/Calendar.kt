/*
 * Builds a 24 by 24 dp vector image from four filled black paths the first time Calendar is read.
 * It stores the result in the file-private _calendar and returns that same instance on every later
 * read. The builder runs only while _calendar is null. The paths are a rounded frame, a full-width
 * bar across its upper part, and two upright pills that rise above the frame's top edge.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Calendar: ImageVector
    get() {
        // Copying the field into a local lets the compiler smart-cast it to non-null for the early
        // return.
        val vector = _calendar
        if (vector != null) {
            return vector
        }
        // The viewport matches the default size, so one path unit maps to one dp when drawn at 24
        // dp.
        return ImageVector.Builder(
            name          = "Calendar",
            defaultWidth  = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight= 24f,
        ).apply {
            // Outer rounded rectangle from x 2 to 22 and y 4 to 21, traced along the bottom, left,
            // top and right edges in that order.
            path(
                fill        = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType    = PathFillType.NonZero,
            ) {
                moveTo(19.99f, 21f)
                horizontalLineTo(4.01f)
                curveTo(2.9f, 21f, 2f, 20.1f, 2f, 18.99f)
                verticalLineTo(6.01f)
                curveTo(2f, 4.9f, 2.9f, 4f, 4.01f, 4f)
                horizontalLineTo(19.99f)
                curveTo(21.1f, 4f, 22f, 4.9f, 22f, 6.01f)
                verticalLineTo(18.99f)
                curveTo(22f, 20.1f, 21.1f, 21f, 19.99f, 21f)
                close()
                // This inner subpath winds the opposite way from the outer one, so under NonZero
                // their windings cancel. The region from x 4.01 to 20 and y 6 to 18.99 stays
                // empty, which leaves a border about 2 units wide.
                moveTo(4.01f,6f)
                verticalLineTo(18.99f)
                horizontalLineTo(20f)
                verticalLineTo(6.01f)
                horizontalLineTo(4.01f)
                verticalLineTo(6f)
                close()
            }
            // Bar 2 units tall, from y 8 to 10, spanning x 2.1 to 21.86 with half-round ends of
            // radius 1.
            path(
                fill        = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType    = PathFillType.NonZero,
            ) {
                moveTo(20.86f,10f)
                horizontalLineTo(3.1f)
                curveTo(2.55f,10f,2.1f,9.55f,2.1f,9f)
                curveTo(2.1f,8.45f,2.55f,8f,3.1f,8f)
                horizontalLineTo(20.86f)
                curveTo(21.41f,8f,21.86f,8.45f,21.86f,9f)
                curveTo(21.86f,9.55f,21.41f,10f,20.86f,10f)
                close()
            }
            // Pill 2 units wide, x 6 to 8 and y 3 to 7, so it starts one unit above the frame's
            // top edge at y 4.
            path(
                fill        = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType    = PathFillType.NonZero,
            ) {
                moveTo(7f,7f)
                curveTo(6.45f,7f,6f,6.55f,6f,6f)
                verticalLineTo(4f)
                curveTo(6f,3.45f,6.45f,3f,7f,3f)
                curveTo(7.55f,3f,8f,3.45f,8f,4f)
                verticalLineTo(6f)
                curveTo(8f,6.55f,7.55f,7f,7f,7f)
                close()
            }
            // Same pill shifted 10 units right, to x 16 to 18.
            path(
                fill        = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0f,
                pathFillType    = PathFillType.NonZero,
            ) {
                moveTo(17f,7f)
                curveTo(16.45f,7f,16f,6.55f,16f,6f)
                verticalLineTo(4f)
                curveTo(16f,3.45f,16.45f,3f,17f,3f)
                curveTo(17.55f,3f,18f,3.45f,18f,4f)
                verticalLineTo(6f)
                curveTo(18f,6.55f,17.55f,7f,17f,7f)
                close()
            }
        }.build().also {
            // Later reads of Calendar return this stored instance instead of rebuilding it.
            _calendar = it
        }
    }

/**
 * Null until the getter's first build, and written only in that getter.
 */
private var _calendar: ImageVector? = null
