/*
 * Builds a 24 by 24 vector icon of two filled black arrow shapes and keeps it in the private _swap
 * variable. The public Swap getter constructs the ImageVector on the first read and hands back the
 * stored one after that. Both paths sit in a single group and use the NonZero fill rule.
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

public val Swap: ImageVector
    get() {
        // When an earlier read has stored the vector, it is returned unchanged instead of being
        // rebuilt from the path commands below.
        if (_swap != null) {
            return _swap!!
        }
        // The 24-unit viewport matches the 24dp default size, so at that size the arrow tip near
        // (6, 2.99) is drawn 6dp from the left and about 3dp from the top.
        _swap = Builder(name = "Swap", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // The left shape is a shaft two units wide, between x 5 and 7, rising to an upward
                // arrowhead whose tip is near (6, 2.99). At its lower end the shaft bends right
                // into a bar that stops at x 12, between y 19 and 21.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(12.0f, 21.0f)
                    horizontalLineTo(9.0f)
                    curveTo(6.79f, 21.0f, 5.0f, 19.21f, 5.0f, 17.0f)
                    verticalLineTo(6.41f)
                    lineTo(3.71f, 7.7f)
                    curveTo(3.32f, 8.09f, 2.69f, 8.09f, 2.3f, 7.7f)
                    curveTo(1.91f, 7.31f, 1.9f, 6.68f, 2.29f, 6.29f)
                    lineTo(5.29f, 3.29f)
                    curveTo(5.39f, 3.19f, 5.5f, 3.12f, 5.62f, 3.07f)
                    curveTo(5.74f, 3.02f, 5.86f, 2.99f, 6.0f, 2.99f)
                    curveTo(6.13f, 2.99f, 6.26f, 3.02f, 6.38f, 3.07f)
                    curveTo(6.5f, 3.12f, 6.61f, 3.19f, 6.71f, 3.29f)
                    lineTo(9.71f, 6.29f)
                    curveTo(10.1f, 6.68f, 10.1f, 7.31f, 9.71f, 7.7f)
                    curveTo(9.32f, 8.09f, 8.69f, 8.09f, 8.3f, 7.7f)
                    // From the right wing of the head, the outline drops back into the shaft at
                    // (7.01, 6.41), runs down its inner edge and rounds the corner into the bottom
                    // bar.
                    lineTo(7.01f, 6.41f)
                    verticalLineTo(17.0f)
                    curveTo(7.01f, 18.1f, 7.91f, 19.0f, 9.01f, 19.0f)
                    horizontalLineTo(12.01f)
                    curveTo(12.56f, 19.0f, 13.01f, 19.45f, 13.01f, 20.0f)
                    curveTo(13.01f, 20.55f, 12.56f, 21.0f, 12.01f, 21.0f)
                    horizontalLineTo(12.0f)
                    close()
                }
                // The right shape mirrors the left one. It has a downward arrowhead with its tip
                // near (18, 21) and a shaft between x 17 and 19 reaching up to y 7. At the top, a
                // bar bends left to x 11.99, between y 3 and 5.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(18.0f, 21.0f)
                    curveTo(17.87f, 21.0f, 17.74f, 20.97f, 17.62f, 20.92f)
                    curveTo(17.5f, 20.87f, 17.39f, 20.8f, 17.29f, 20.7f)
                    lineTo(14.29f, 17.7f)
                    curveTo(13.9f, 17.31f, 13.9f, 16.68f, 14.29f, 16.29f)
                    curveTo(14.68f, 15.9f, 15.31f, 15.9f, 15.7f, 16.29f)
                    lineTo(16.99f, 17.58f)
                    verticalLineTo(7.0f)
                    curveTo(16.99f, 5.9f, 16.09f, 5.0f, 14.99f, 5.0f)
                    horizontalLineTo(11.99f)
                    curveTo(11.44f, 5.0f, 10.99f, 4.55f, 10.99f, 4.0f)
                    curveTo(10.99f, 3.45f, 11.44f, 3.0f, 11.99f, 3.0f)
                    horizontalLineTo(14.99f)
                    curveTo(17.2f, 3.0f, 18.99f, 4.79f, 18.99f, 7.0f)
                    verticalLineTo(17.59f)
                    lineTo(20.28f, 16.3f)
                    curveTo(20.67f, 15.91f, 21.3f, 15.91f, 21.69f, 16.3f)
                    curveTo(22.08f, 16.69f, 22.08f, 17.32f, 21.69f, 17.71f)
                    lineTo(18.69f, 20.71f)
                    curveTo(18.59f, 20.81f, 18.48f, 20.88f, 18.36f, 20.93f)
                    curveTo(18.24f, 20.98f, 18.12f, 21.01f, 17.98f, 21.01f)
                    // The previous curve ends at (17.98, 21.01), so this segment brings the
                    // outline back to the starting point before close().
                    lineTo(18.0f, 21.0f)
                    close()
                }
            }
        }
        .build()
        // The assignment just above guarantees that _swap is non-null here.
        return _swap!!
    }

/**
 * Cache read by the getter; it stays null until the first access.
 */
private var _swap: ImageVector? = null
