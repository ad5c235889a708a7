/*
 * Builds a 24 by 24 black vector image from one filled path nested in a group the first time the
 * public property is read. It caches the image in a private file-level variable and returns that
 * instance on later reads. The path has an outer and an inner contour wound in opposite
 * directions, so NonZero fills only the 2-unit band between them and leaves the middle empty.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Phone: ImageVector
    get() {
        if (_phone != null) {
            // The cache is a mutable top-level var, so it cannot be smart-cast after the null
            // check and needs the !!.
            return _phone!!
        }
        // With viewport and default size both 24, one path unit equals 1 dp at default size.
        _phone = Builder(name = "Phone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Called with no arguments, so the group keeps the library's default identity
            // transform and no clip. It adds a nesting level but does not change how the path
            // draws.
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The outer contour starts at the bottom-right corner and follows the long
                    // diagonal up to the top-left. It then returns along the top and right edges
                    // (y 2 and x 22) to the start, which is clockwise on screen.
                    moveTo(18.88f, 22.0f)
                    curveTo(14.5f, 21.736f, 10.367f, 19.881f, 7.258f, 16.783f)
                    curveTo(4.15f, 13.686f, 2.28f, 9.559f, 2.0f, 5.18f)
                    curveTo(1.995f, 4.766f, 2.071f, 4.355f, 2.226f, 3.971f)
                    curveTo(2.38f, 3.586f, 2.608f, 3.236f, 2.898f, 2.941f)
                    curveTo(3.188f, 2.645f, 3.534f, 2.41f, 3.915f, 2.249f)
                    curveTo(4.297f, 2.087f, 4.706f, 2.003f, 5.12f, 2.0f)
                    horizontalLineTo(9.35f)
                    curveTo(9.55f, 2.0f, 9.746f, 2.06f, 9.912f, 2.172f)
                    curveTo(10.078f, 2.284f, 10.206f, 2.444f, 10.28f, 2.63f)
                    lineTo(12.4f, 7.92f)
                    curveTo(12.49f, 8.139f, 12.499f, 8.383f, 12.426f, 8.608f)
                    curveTo(12.352f, 8.834f, 12.201f, 9.026f, 12.0f, 9.15f)
                    lineTo(10.16f, 10.25f)
                    curveTo(11.055f, 11.715f, 12.285f, 12.945f, 13.75f, 13.84f)
                    lineTo(14.85f, 12.0f)
                    curveTo(14.973f, 11.797f, 15.164f, 11.644f, 15.39f, 11.569f)
                    curveTo(15.615f, 11.493f, 15.86f, 11.501f, 16.08f, 11.59f)
                    lineTo(21.37f, 13.71f)
                    curveTo(21.556f, 13.784f, 21.716f, 13.912f, 21.828f, 14.078f)
                    curveTo(21.94f, 14.244f, 22.0f, 14.44f, 22.0f, 14.64f)
                    verticalLineTo(18.87f)
                    curveTo(22.001f, 19.281f, 21.922f, 19.687f, 21.765f, 20.067f)
                    curveTo(21.609f, 20.447f, 21.38f, 20.792f, 21.09f, 21.083f)
                    curveTo(20.8f, 21.373f, 20.455f, 21.604f, 20.076f, 21.762f)
                    curveTo(19.697f, 21.919f, 19.291f, 22.0f, 18.88f, 22.0f)
                    close()
                    // The inner contour starts at the top-left and runs down the diagonal first,
                    // counterclockwise on screen, the reverse of the outer one. Their windings
                    // therefore cancel inside under NonZero, and its edges sit 2 units in, at y 4
                    // and x 20.
                    moveTo(5.12f, 4.0f)
                    curveTo(4.823f, 4.0f, 4.538f, 4.118f, 4.328f, 4.328f)
                    curveTo(4.118f, 4.538f, 4.0f, 4.823f, 4.0f, 5.12f)
                    curveTo(4.251f, 8.994f, 5.907f, 12.644f, 8.658f, 15.383f)
                    curveTo(11.409f, 18.123f, 15.065f, 19.765f, 18.94f, 20.0f)
                    curveTo(19.227f, 19.987f, 19.499f, 19.863f, 19.696f, 19.654f)
                    curveTo(19.894f, 19.445f, 20.003f, 19.168f, 20.0f, 18.88f)
                    verticalLineTo(15.32f)
                    lineTo(16.12f, 13.77f)
                    lineTo(15.0f, 15.69f)
                    curveTo(14.87f, 15.905f, 14.665f, 16.063f, 14.424f, 16.134f)
                    curveTo(14.183f, 16.204f, 13.925f, 16.181f, 13.7f, 16.07f)
                    curveTo(11.197f, 14.841f, 9.166f, 12.825f, 7.92f, 10.33f)
                    curveTo(7.801f, 10.101f, 7.775f, 9.834f, 7.847f, 9.586f)
                    curveTo(7.92f, 9.339f, 8.086f, 9.128f, 8.31f, 9.0f)
                    lineTo(10.22f, 7.88f)
                    lineTo(8.67f, 4.0f)
                    horizontalLineTo(5.12f)
                    close()
                }
            }
        }
        .build()
        return _phone!!
    }

/**
 * Null until the first read of Phone; nothing in this file resets it.
 */
private var _phone: ImageVector? = null
