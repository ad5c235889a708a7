/*
 * Builds a cloud outline icon as a Compose ImageVector on the first read of the Cloud getter and
 * caches it in a private file-level field for later reads. A single filled path inside a group
 * holds two contours in a 24 by 24 viewport. With NonZero fill, the inner contour leaves a band
 * about 2 units wide.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Cloud outline icon. */
public val Cloud: ImageVector
    get() {
        if (_cloud != null) return _cloud!!
        _cloud = ImageVector.Builder(
            name = "Cloud",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group sets no transform or clip, so its path draws exactly as if it were added
            // directly.
            group {
                // Outer contour, then the inner contour that hollows it out.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer contour runs left along the base at y = 20 and up the left lobe of
                    // radius 4.5 centred at (6.5, 15.5). It then goes over the small and large top
                    // bumps and down the right lobe of radius 5 centred at (17, 15).
                    moveTo(17f, 20f)
                    horizontalLineTo(6.5f)
                    curveTo(4.02f, 20f, 2f, 17.98f, 2f, 15.5f)
                    curveTo(2f, 13.75f, 3.02f, 12.19f, 4.54f, 11.45f)
                    curveTo(4.52f, 11.30f, 4.5f, 11.15f, 4.5f, 11f)
                    curveTo(4.5f, 9.35f, 5.85f, 8f, 7.5f, 8f)
                    curveTo(7.72f, 8f, 7.94f, 8.02f, 8.15f, 8.07f)
                    curveTo(9.02f, 6.51f, 10.68f, 5.5f, 12.5f, 5.5f)
                    curveTo(15.10f, 5.5f, 17.24f, 7.49f, 17.48f, 10.02f)
                    curveTo(20.01f, 10.26f, 22f, 12.40f, 22f, 15f)
                    curveTo(22f, 17.76f, 19.76f, 20f, 17f, 20f)
                    close()
                    // inner contour
                    moveTo(7.5f, 10f)
                    // Each lobe here is the matching outer lobe shrunk by 2 units, which sets the
                    // band width. For example, the left lobe has radius 2.5 around (6.5, 15.5) and
                    // the right lobe radius 3 around (17, 15).
                    curveTo(6.95f, 10f, 6.5f, 10.45f, 6.5f, 11f)
                    curveTo(6.5f, 11.19f, 6.55f, 11.37f, 6.66f, 11.53f)
                    curveTo(6.84f, 11.81f, 6.86f, 12.16f, 6.73f, 12.46f)
                    curveTo(6.6f, 12.76f, 6.33f, 12.98f, 6.01f, 13.05f)
                    curveTo(4.85f, 13.28f, 4f, 14.31f, 4f, 15.5f)
                    curveTo(4f, 16.88f, 5.12f, 18f, 6.5f, 18f)
                    horizontalLineTo(17f)
                    curveTo(18.65f, 18f, 20f, 16.65f, 20f, 15f)
                    curveTo(20f, 13.35f, 18.65f, 12f, 17f, 12f)
                    curveTo(16.88f, 12f, 16.77f, 12.02f, 16.65f, 12.04f)
                    curveTo(16.34f, 12.08f, 15.99f, 11.99f, 15.77f, 11.76f)
                    curveTo(15.55f, 11.53f, 15.41f, 11.23f, 15.45f, 10.92f)
                    curveTo(15.48f, 10.73f, 15.5f, 10.62f, 15.5f, 10.5f)
                    curveTo(15.5f, 8.85f, 14.15f, 7.5f, 12.5f, 7.5f)
                    curveTo(11.16f, 7.5f, 10.01f, 8.37f, 9.64f, 9.67f)
                    curveTo(9.55f, 9.98f, 9.31f, 10.23f, 9f, 10.34f)
                    curveTo(8.69f, 10.44f, 8.35f, 10.39f, 8.09f, 10.20f)
                    curveTo(7.97f, 10.11f, 7.77f, 10f, 7.5f, 10f)
                    close()
                }
            }
        }.build()
        return _cloud!!
    }

private var _cloud: ImageVector? = null
