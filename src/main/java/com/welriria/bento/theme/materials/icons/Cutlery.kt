/*
 * Lazily builds a 24 by 24 icon of a knife beside a fork and caches it. The first read runs
 * ImageVector.Builder with one group of two black paths. The first path holds the knife outline
 * and the fork body, and the second adds the fork's middle tine. The result is stored in a private
 * slot that every later read returns.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of Cutlery builds the icon.
 */
private var _cutlery: ImageVector? = null

val Cutlery: ImageVector
    get() {
        if (_cutlery != null) return _cutlery!!
        _cutlery = ImageVector.Builder(
            name = "Cutlery",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    // The knife sits on the right: a handle at x 18 to 20 from y 16 to 22 widens
                    // into a blade whose outline spans x 14 to 20.
                    moveTo(19f, 22f)
                    curveTo(18.45f, 22f, 18f, 21.55f, 18f, 21f)
                    verticalLineTo(16f)
                    horizontalLineTo(15f)
                    curveTo(14.45f, 16f, 14f, 15.55f, 14f, 15f)
                    curveTo(14f, 11.85f, 14f, 6.59f, 18.29f, 2.29f)
                    curveTo(18.58f, 2f, 19f, 1.92f, 19.38f, 2.07f)
                    curveTo(19.75f, 2.22f, 20f, 2.59f, 20f, 2.99f)
                    verticalLineTo(21f)
                    curveTo(20f, 21.55f, 19.55f, 22f, 19f, 22f)
                    close()
                    // The blade cutout turns the opposite way to the knife outline, so NonZero
                    // filling leaves it empty. At y 14 it spans 16 to 18 inside an outline of 14
                    // to 20, which gives 2-unit walls.
                    moveTo(16f, 14f)
                    horizontalLineTo(18f)
                    verticalLineTo(5.86f)
                    curveTo(16.27f, 8.67f, 16.04f, 11.73f, 16f, 14f)
                    close()
                    // The fork sits on the left: a handle at x 7 to 9 joins outer tines at x 4 to
                    // 6 and 10 to 12 through an arc whose inner edge dips to y 9.
                    moveTo(8f, 22f)
                    curveTo(7.45f, 22f, 7f, 21.55f, 7f, 21f)
                    verticalLineTo(10.87f)
                    curveTo(5.28f, 10.43f, 4f, 8.86f, 4f, 7f)
                    verticalLineTo(3f)
                    curveTo(4f, 2.45f, 4.45f, 2f, 5f, 2f)
                    curveTo(5.55f, 2f, 6f, 2.45f, 6f, 3f)
                    verticalLineTo(7f)
                    curveTo(6f, 8.1f, 6.9f, 9f, 8f, 9f)
                    curveTo(9.1f, 9f, 10f, 8.1f, 10f, 7f)
                    verticalLineTo(3f)
                    curveTo(10f, 2.45f, 10.45f, 2f, 11f, 2f)
                    curveTo(11.55f, 2f, 12f, 2.45f, 12f, 3f)
                    verticalLineTo(7f)
                    curveTo(12f, 8.86f, 10.72f, 10.43f, 9f, 10.87f)
                    verticalLineTo(21f)
                    curveTo(9f, 21.55f, 8.55f, 22f, 8f, 22f)
                    close()
                }
                // The middle tine is its own capsule at x 7 to 9 that ends at y 8. That leaves a
                // 1-unit gap above the arc's low point at y 9.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(8f, 8f)
                    curveTo(7.45f, 8f, 7f, 7.55f, 7f, 7f)
                    verticalLineTo(3f)
                    curveTo(7f, 2.45f, 7.45f, 2f, 8f, 2f)
                    curveTo(8.55f, 2f, 9f, 2.45f, 9f, 3f)
                    verticalLineTo(7f)
                    curveTo(9f, 7.55f, 8.55f, 8f, 8f, 8f)
                    close()
                }
            }
        }.build()

        return _cutlery!!
    }
