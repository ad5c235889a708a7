/*
 * Defines a 24×24 dp trolley icon as a Compose ImageVector, built on the first read of Trolley and
 * cached in a private backing field so later reads return that same instance. The builder adds
 * four solid black NonZero-filled paths in a 24×24 viewport: a rounded body frame, an upside-down
 * U handle above it and two wheels below it. Each path is filled on its own, so where the handle
 * legs overlap the top of the frame, or the wheels overlap its bottom edge, the shapes simply
 * merge in the same colour.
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

/**
 * Holds the built vector once the getter has run; null means not yet built, and it is assigned
 * only inside the getter below.
 */
private var _trolley: ImageVector? = null

val Trolley: ImageVector
    get() {
        // After the first build, reads return the cached vector here without rebuilding any paths.
        if (_trolley != null) {
            return _trolley!!
        }
        // The viewport matches the 24 dp default size, so one path unit is one dp at default size;
        // for example, the left wheel's centre at x = 9 sits 9 dp from the left edge.
        _trolley = Builder(
            name = "Trolley", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer edge of the body, a rounded rectangle from (5, 6) to (19, 22) with corners
                // of about 2.66 units, traced leftwards along the bottom, up the left side,
                // rightwards along the top and down the right side.
                moveTo(16.34f, 22.0f)
                horizontalLineTo(7.66f)
                curveTo(6.2f, 22.0f, 5.0f, 20.81f, 5.0f, 19.34f)
                verticalLineTo(8.66f)
                curveTo(5.0f, 7.19f, 6.19f, 6.0f, 7.66f, 6.0f)
                horizontalLineTo(16.34f)
                curveTo(17.8f, 6.0f, 19.0f, 7.19f, 19.0f, 8.66f)
                verticalLineTo(19.35f)
                curveTo(19.0f, 20.82f, 17.81f, 22.01f, 16.34f, 22.01f)
                verticalLineTo(22.0f)
                close()
                // Inner edge, from (7, 8) to (17, 20.01), traced in the opposite direction to the
                // outer one; under NonZero the two windings cancel inside it, so this region stays
                // empty and the body renders as a frame 2 units thick on each side.
                moveTo(7.66f, 8.0f)
                curveTo(7.3f, 8.0f, 7.0f, 8.29f, 7.0f, 8.66f)
                verticalLineTo(19.35f)
                curveTo(7.0f, 19.71f, 7.29f, 20.01f, 7.66f, 20.01f)
                horizontalLineTo(16.34f)
                curveTo(16.7f, 20.01f, 17.0f, 19.72f, 17.0f, 19.35f)
                verticalLineTo(8.66f)
                curveTo(17.0f, 8.3f, 16.71f, 8.0f, 16.34f, 8.0f)
                horizontalLineTo(7.66f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Handle: one closed outline spanning x 9 to 15 and y 0 to 7.79, with 2-unit-wide
                // legs and a 2-unit top bar; the slot between x 11 and 13 lies outside the
                // outline, so it stays open without relying on the fill rule.
                moveTo(14.0f, 7.79f)
                curveTo(13.45f, 7.79f, 13.0f, 7.34f, 13.0f, 6.79f)
                verticalLineTo(2.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(6.79f)
                curveTo(11.0f, 7.34f, 10.55f, 7.79f, 10.0f, 7.79f)
                curveTo(9.45f, 7.79f, 9.0f, 7.34f, 9.0f, 6.79f)
                verticalLineTo(1.0f)
                curveTo(9.0f, 0.45f, 9.45f, 0.0f, 10.0f, 0.0f)
                horizontalLineTo(14.0f)
                curveTo(14.55f, 0.0f, 15.0f, 0.45f, 15.0f, 1.0f)
                verticalLineTo(6.79f)
                curveTo(15.0f, 7.34f, 14.55f, 7.79f, 14.0f, 7.79f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Left wheel: a vertical capsule 2 units wide centred on x = 9, running from y
                // 20.78 to 24 with rounded ends of radius 1; the next path repeats it 6 units to
                // the right, centred on x = 15.
                moveTo(9.0f, 24.0f)
                curveTo(8.45f, 24.0f, 8.0f, 23.55f, 8.0f, 23.0f)
                verticalLineTo(21.78f)
                curveTo(8.0f, 21.23f, 8.45f, 20.78f, 9.0f, 20.78f)
                curveTo(9.55f, 20.78f, 10.0f, 21.23f, 10.0f, 21.78f)
                verticalLineTo(23.0f)
                curveTo(10.0f, 23.55f, 9.55f, 24.0f, 9.0f, 24.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(15.0f, 24.0f)
                curveTo(14.45f, 24.0f, 14.0f, 23.55f, 14.0f, 23.0f)
                verticalLineTo(21.78f)
                curveTo(14.0f, 21.23f, 14.45f, 20.78f, 15.0f, 20.78f)
                curveTo(15.55f, 20.78f, 16.0f, 21.23f, 16.0f, 21.78f)
                verticalLineTo(23.0f)
                curveTo(16.0f, 23.55f, 15.55f, 24.0f, 15.0f, 24.0f)
                close()
            }
        }.build()
        // The field was assigned just above on this path, so the non-null assertion holds here.
        return _trolley!!
    }
