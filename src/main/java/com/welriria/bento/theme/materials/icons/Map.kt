/*
 * Builds and caches a 24 by 24 vector icon of a folded map: a three-panel outline with zigzag top
 * and bottom edges plus two fold bars, all filled solid black. The getter builds the ImageVector
 * once, keeps it in the private nullable field, and returns that instance on later reads. The
 * outline is one path whose inner subpath runs opposite to the outer one, so the NonZero fill
 * leaves a border about 2 units wide.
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

val Map: ImageVector
    get() {
        if (_map != null) {
            return _map!!
        }
        _map = ImageVector.Builder(
            name = "Map",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Every transform argument here is the identity (scale 1, rotation 0, translation 0),
            // so the group neither moves nor resizes the paths inside it.
            group(
                name = "",
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                rotate = 0.0f,
                translationX = 0.0f,
                translationY = 0.0f,
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer edge, clockwise on screen from the bottom-left corner: up the left
                    // side, along a top edge with high points near (9, 3) and (21, 3) and a low
                    // point at (15, 5.89), down the right side, then back along a bottom edge that
                    // rises to (9, 18.11).
                    moveTo(3f, 21f)
                    curveTo(2.82f, 21f, 2.63f, 20.95f, 2.47f, 20.85f)
                    curveTo(2.18f, 20.67f, 2f, 20.35f, 2f, 20f)
                    verticalLineTo(7f)
                    curveTo(2f, 6.62f, 2.21f, 6.28f, 2.55f, 6.11f)
                    lineTo(8.55f, 3.11f)
                    curveTo(8.83f, 2.97f, 9.16f, 2.97f, 9.44f, 3.11f)
                    lineTo(14.99f, 5.89f)
                    lineTo(20.55f, 3.11f)
                    curveTo(20.86f, 2.96f, 21.23f, 2.97f, 21.52f, 3.15f)
                    curveTo(21.81f, 3.33f, 21.99f, 3.65f, 21.99f, 4f)
                    verticalLineTo(17f)
                    curveTo(21.99f, 17.38f, 21.78f, 17.72f, 21.44f, 17.89f)
                    lineTo(15.44f, 20.89f)
                    curveTo(15.16f, 21.03f, 14.83f, 21.03f, 14.55f, 20.89f)
                    lineTo(9f, 18.11f)
                    lineTo(3.45f, 20.89f)
                    curveTo(3.31f, 20.96f, 3.16f, 21f, 3f, 21f)
                    close()
                    // Inner edge, counter-clockwise, sits 2 units inside the outer one, e.g. left
                    // side at x 4 against 2 and right side at x 20 against 21.99. Its last curve
                    // ends at (9, 15.99), and the vertical step returns to the start at (9, 16)
                    // before closing.
                    moveTo(9f, 16f)
                    curveTo(9.15f, 16f, 9.31f, 16.04f, 9.45f, 16.11f)
                    lineTo(15f, 18.89f)
                    lineTo(20f, 16.39f)
                    verticalLineTo(5.62f)
                    lineTo(15.45f, 7.9f)
                    curveTo(15.17f, 8.04f, 14.84f, 8.04f, 14.56f, 7.9f)
                    lineTo(9f, 5.12f)
                    lineTo(4f, 7.62f)
                    verticalLineTo(18.38f)
                    lineTo(8.55f, 16.1f)
                    curveTo(8.69f, 16.03f, 8.84f, 15.99f, 9f, 15.99f)
                    verticalLineTo(16f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Fold bar centred on x 9, from y 3 to 18 with round ends, running from the
                    // outline's top point at (9, 3) to its bottom edge near (9, 18.11).
                    moveTo(9f, 18f)
                    curveTo(8.45f, 18f, 8f, 17.55f, 8f, 17f)
                    verticalLineTo(4f)
                    curveTo(8f, 3.45f, 8.45f, 3f, 9f, 3f)
                    curveTo(9.55f, 3f, 10f, 3.45f, 10f, 4f)
                    verticalLineTo(17f)
                    curveTo(10f, 17.55f, 9.55f, 18f, 9f, 18f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Second fold bar centred on x 15, from y 6 to 21, lining up with the top
                    // edge's low point near (15, 5.89) and the bottom edge near (15, 21).
                    moveTo(15f, 21f)
                    curveTo(14.45f, 21f, 14f, 20.55f, 14f, 20f)
                    verticalLineTo(7f)
                    curveTo(14f, 6.45f, 14.45f, 6f, 15f, 6f)
                    curveTo(15.55f, 6f, 16f, 6.45f, 16f, 7f)
                    verticalLineTo(20f)
                    curveTo(16f, 20.55f, 15.55f, 21f, 15f, 21f)
                    close()
                }
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds here.
        return _map!!
    }

/**
 * Backing field for the cached icon; null until the getter's first read builds it.
 */
private var _map: ImageVector? = null
