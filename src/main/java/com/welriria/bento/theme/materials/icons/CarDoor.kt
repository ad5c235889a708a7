/*
 * Builds a 24 by 24 dp vector image the first time CarDoor is read, caches it in the file-private
 * _carDoor, and returns the cached instance on later reads, following the same check-then-build
 * pattern as Calendar. Its three filled paths sit in one group with default parameters. That group
 * applies no rotation, scaling or translation, so every coordinate is used as written. The shapes
 * are an outline with a slanted upper-left edge, a full-width bar across it, and a shorter bar
 * below on the right.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CarDoor: ImageVector
    get() {
        // The local copy lets the null check smart-cast it before it is returned.
        val vector = _carDoor
        if (vector != null) {
            return vector
        }
        // The viewport equals the default size, so path units map one to one onto dp at 24 dp.
        return ImageVector.Builder(
            name          = "CarDoor",
            defaultWidth  = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight= 24f,
        ).apply {
            // With no arguments the group keeps identity transforms and only bundles the paths.
            group() {
                // Outer boundary runs from x 3.99 to 20 and y 2 to 22. On the left it has a
                // diagonal from (4.28, 9.29) to (10.12, 3.46) and a curve down to (4.87, 16.11).
                path(
                    fill        = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0f,
                    pathFillType    = PathFillType.NonZero,
                ) {
                    moveTo(19f,22f)
                    horizontalLineTo(9f)
                    curveTo(8.54f,22f,8.14f,21.69f,8.03f,21.24f)
                    lineTo(7.78f,20.24f)
                    curveTo(7.36f,18.55f,6.32f,17.08f,4.87f,16.11f)
                    lineTo(4.44f,15.83f)
                    curveTo(4.16f,15.64f,3.99f,15.33f,3.99f,15f)
                    verticalLineTo(10f)
                    curveTo(3.99f,9.73f,4.1f,9.48f,4.28f,9.29f)
                    lineTo(10.12f,3.46f)
                    curveTo(11.06f,2.52f,12.32f,2f,13.66f,2f)
                    horizontalLineTo(19f)
                    curveTo(19.55f,2f,20f,2.45f,20f,3f)
                    verticalLineTo(21f)
                    curveTo(20f,21.55f,19.55f,22f,19f,22f)
                    close()
                    // This inner subpath winds opposite to the outer one, so NonZero leaves
                    // roughly x 6 to 18 and y 4 to 20 unfilled. The fill becomes an outline about
                    // 2 units thick that follows the same diagonal and curved edges.
                    moveTo(9.78f,20f)
                    horizontalLineTo(18f)
                    verticalLineTo(4f)
                    horizontalLineTo(13.66f)
                    curveTo(12.86f,4f,12.1f,4.31f,11.54f,4.88f)
                    lineTo(6f, 10.41f)
                    verticalLineTo(14.46f)
                    curveTo(7.86f,15.71f,9.18f,17.58f,9.72f,19.75f)
                    lineTo(9.78f,19.99f)
                    verticalLineTo(20f)
                    close()
                }
                // Bar from x 4 to 20 at y 9 to 11 with radius-1 rounded ends. It overlaps the
                // outline's sides, and the same-colour fill hides the overlap.
                path(
                    fill        = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0f,
                    pathFillType    = PathFillType.NonZero,
                ) {
                    moveTo(19f,11f)
                    horizontalLineTo(5f)
                    curveTo(4.45f,11f,4f,10.55f,4f,10f)
                    curveTo(4f,9.45f,4.45f,9f,5f,9f)
                    horizontalLineTo(19f)
                    curveTo(19.55f,9f,20f,9.45f,20f,10f)
                    curveTo(20f,10.55f,19.55f,11f,19f,11f)
                    close()
                }
                // Short bar from x 12 to 17 and y 12 to 14, placed in the hollow area to the right
                // of centre.
                path(
                    fill        = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0f,
                    pathFillType    = PathFillType.NonZero,
                ) {
                    moveTo(16f,14f)
                    horizontalLineTo(13f)
                    curveTo(12.45f,14f,12f,13.55f,12f,13f)
                    curveTo(12f,12.45f,12.45f,12f,13f,12f)
                    horizontalLineTo(16f)
                    curveTo(16.55f,12f,17f,12.45f,17f,13f)
                    curveTo(17f,13.55f,16.55f,14f,16f,14f)
                    close()
                }
                }
        }.build().also {
            // Stored so later reads skip the builder.
            _carDoor = it
        }
    }

/**
 * Stays null until the first read of CarDoor builds the image.
 */
private var _carDoor: ImageVector? = null
