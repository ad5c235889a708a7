/*
 * Builds a 24 by 24 backpack icon as a Compose ImageVector the first time Backpack is read, then
 * caches it in a private field. The icon is two black filled paths, one for the body and one for
 * the pocket. In each path the inner contours are traced the opposite way round from the outer
 * one, so the builder's default nonzero fill cuts them out and leaves outlines about 2 units
 * thick.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until Backpack is first read; after that, every read returns this one built instance.
 */
private var _backpack: ImageVector? = null

val Backpack: ImageVector
    get() {
        if (_backpack != null) return _backpack!!
        // Viewport and default size are both 24, so at default size one path unit is one dp and
        // every coordinate lies within 0 to 24.
        _backpack = ImageVector.Builder(
            name = "Backpack",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Backpack
                moveTo(16.0f, 4.0f)
                verticalLineTo(3.0f)
                curveTo(16.0f, 2.204f, 15.684f, 1.441f, 15.121f, 0.879f)
                curveTo(14.559f, 0.316f, 13.796f, 0.0f, 13.0f, 0.0f)
                lineTo(11.0f, 0.0f)
                curveTo(10.204f, 0.0f, 9.441f, 0.316f, 8.879f, 0.879f)
                curveTo(8.316f, 1.441f, 8.0f, 2.204f, 8.0f, 3.0f)
                verticalLineTo(4.0f)
                curveTo(6.508f, 4.740f, 5.251f, 5.880f, 4.368f, 7.292f)
                curveTo(3.485f, 8.705f, 3.012f, 10.335f, 3.0f, 12.0f)
                verticalLineTo(21.0f)
                // Each rounded corner is a quarter circle split into two cubics that meet at 45
                // degrees; for this radius-3 corner centred at (6, 21), the join is at 6 −
                // 3·cos45° ≈ 3.879 and 21 + 3·sin45° ≈ 23.121.
                curveTo(3.0f, 21.796f, 3.316f, 22.559f, 3.879f, 23.121f)
                curveTo(4.441f, 23.684f, 5.204f, 24.0f, 6.0f, 24.0f)
                horizontalLineTo(18.0f)
                curveTo(18.796f, 24.0f, 19.559f, 23.684f, 20.121f, 23.121f)
                curveTo(20.684f, 22.559f, 21.0f, 21.796f, 21.0f, 21.0f)
                verticalLineTo(12.0f)
                curveTo(20.989f, 10.335f, 20.515f, 8.705f, 19.632f, 7.292f)
                curveTo(18.749f, 5.880f, 17.492f, 4.740f, 16.0f, 4.0f)
                close()
                // Handle opening, x 10 to 14 by y 2 to 3 with radius-1 top corners, cut out of the
                // top strap by its opposite winding.
                moveTo(10.0f, 3.0f)
                curveTo(10.0f, 2.735f, 10.105f, 2.480f, 10.293f, 2.293f)
                curveTo(10.480f, 2.105f, 10.735f, 2.0f, 11.0f, 2.0f)
                horizontalLineTo(13.0f)
                curveTo(13.265f, 2.0f, 13.520f, 2.105f, 13.707f, 2.293f)
                curveTo(13.895f, 2.480f, 14.0f, 2.735f, 14.0f, 3.0f)
                horizontalLineTo(10.0f)
                close()
                // Inner edge of the body, x 5 to 19 by y 5 to 22, which leaves side walls from 3
                // to 5 and from 19 to 21; its top is a radius-7 half circle centred at (12, 12).
                moveTo(19.0f, 21.0f)
                curveTo(19.0f, 21.265f, 18.895f, 21.520f, 18.707f, 21.707f)
                curveTo(18.520f, 21.895f, 18.265f, 22.0f, 18.0f, 22.0f)
                horizontalLineTo(6.0f)
                curveTo(5.735f, 22.0f, 5.480f, 21.895f, 5.293f, 21.707f)
                curveTo(5.105f, 21.520f, 5.0f, 21.265f, 5.0f, 21.0f)
                verticalLineTo(12.0f)
                curveTo(5.0f, 10.144f, 5.738f, 8.363f, 7.050f, 7.050f)
                curveTo(8.363f, 5.738f, 10.144f, 5.0f, 12.0f, 5.0f)
                curveTo(13.856f, 5.0f, 15.637f, 5.738f, 16.950f, 7.050f)
                curveTo(18.263f, 8.363f, 19.0f, 10.144f, 19.0f, 12.0f)
                verticalLineTo(21.0f)
                close()
            }
            // Pocket, a rounded rectangle from (6, 9) to (18, 21) with radius 3, drawn as its own
            // path inside the body's opening.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Pocket
                moveTo(9.0f, 9.0f)
                curveTo(8.204f, 9.0f, 7.441f, 9.316f, 6.879f, 9.879f)
                curveTo(6.316f, 10.441f, 6.0f, 11.204f, 6.0f, 12.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 18.796f, 6.316f, 19.559f, 6.879f, 20.121f)
                curveTo(7.441f, 20.684f, 8.204f, 21.0f, 9.0f, 21.0f)
                horizontalLineTo(15.0f)
                curveTo(15.796f, 21.0f, 16.559f, 20.684f, 17.121f, 20.121f)
                curveTo(17.684f, 19.559f, 18.0f, 18.796f, 18.0f, 18.0f)
                verticalLineTo(12.0f)
                curveTo(18.0f, 11.204f, 17.684f, 10.441f, 17.121f, 9.879f)
                curveTo(16.559f, 9.316f, 15.796f, 9.0f, 15.0f, 9.0f)
                horizontalLineTo(9.0f)
                close()
                // Lower pocket opening, x 8 to 16 by y 15 to 19; together with the upper opening
                // at y 11 to 13, it leaves a solid band across the pocket from y 13 to 15.
                moveTo(15.0f, 19.0f)
                horizontalLineTo(9.0f)
                curveTo(8.735f, 19.0f, 8.480f, 18.895f, 8.293f, 18.707f)
                curveTo(8.105f, 18.520f, 8.0f, 18.265f, 8.0f, 18.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 18.265f, 15.895f, 18.520f, 15.707f, 18.707f)
                curveTo(15.520f, 18.895f, 15.265f, 19.0f, 15.0f, 19.0f)
                close()
                moveTo(16.0f, 12.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                curveTo(8.0f, 11.735f, 8.105f, 11.480f, 8.293f, 11.293f)
                curveTo(8.480f, 11.105f, 8.735f, 11.0f, 9.0f, 11.0f)
                horizontalLineTo(15.0f)
                curveTo(15.265f, 11.0f, 15.520f, 11.105f, 15.707f, 11.293f)
                curveTo(15.895f, 11.480f, 16.0f, 11.735f, 16.0f, 12.0f)
                close()
            }
        }.build()
        return _backpack!!
    }
