/*
 * Builds a 24 by 24 vector icon on first read and keeps it in a file-private cache, so later reads
 * of the top-level property return the same ImageVector. The getter checks the backing field
 * first. Only when that field is null does it run the Builder, which puts two opaque black paths
 * in one group: an outlined shield and a check mark inside it.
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

/**
 * Callers read this like a constant, but only the first read builds the paths; each later read
 * just checks the backing field.
 */
val ShieldCheck: ImageVector
    get() {
        // The !! is needed because the compiler will not smart-cast a mutable top-level property
        // after a null check.
        if (_shieldCheck != null) {
            return _shieldCheck!!
        }
        // A 24dp default size over a 24-unit viewport gives one unit per dp; drawn at 48dp, each
        // unit becomes 2dp, so the shield's 2-unit wall renders about 4dp thick.
        _shieldCheck = Builder(name = "ShieldCheck", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // The outer contour runs from the bottom point at (12, 21.99) up the side at x =
                // 3, across the top and down x = 21. It winds opposite to the inner contour at x =
                // 5.01 and x = 19. Under NonZero fill the inside of the inner contour therefore
                // cancels to zero and stays empty, leaving a band about two units wide.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                        strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(12.0f, 21.99f)
                    curveTo(11.83f, 21.99f, 11.66f, 21.95f, 11.51f, 21.86f)
                    curveTo(11.4f, 21.8f, 8.68f, 20.28f, 7.31f, 19.12f)
                    curveTo(4.69f, 16.92f, 3.02f, 13.75f, 3.0f, 11.0f)
                    curveTo(3.0f, 9.95f, 3.0f, 8.71f, 3.0f, 7.47f)
                    curveTo(3.0f, 6.26f, 3.01f, 5.04f, 3.0f, 4.01f)
                    curveTo(3.0f, 3.59f, 3.25f, 3.22f, 3.64f, 3.07f)
                    curveTo(5.29f, 2.44f, 8.27f, 2.05f, 11.84f, 2.0f)
                    curveTo(15.16f, 1.95f, 18.5f, 2.38f, 20.35f, 3.06f)
                    curveTo(20.74f, 3.2f, 21.0f, 3.57f, 21.0f, 3.99f)
                    curveTo(21.0f, 5.03f, 21.0f, 6.27f, 21.0f, 7.5f)
                    curveTo(21.0f, 8.72f, 21.0f, 9.95f, 21.0f, 10.99f)
                    curveTo(21.02f, 14.27f, 18.89f, 17.29f, 16.88f, 19.03f)
                    curveTo(15.47f, 20.25f, 12.6f, 21.81f, 12.48f, 21.88f)
                    curveTo(12.33f, 21.96f, 12.17f, 22.0f, 12.0f, 22.0f)
                    // The last curve ends at y = 22, 0.01 below the start, so this step returns to
                    // 21.99 before closing; the inner contour does the same at its top-left
                    // corner.
                    verticalLineTo(21.99f)
                    close()
                    moveTo(5.01f, 4.73f)
                    curveTo(5.01f, 5.59f, 5.01f, 6.54f, 5.01f, 7.48f)
                    curveTo(5.01f, 8.71f, 5.01f, 9.95f, 5.01f, 10.99f)
                    curveTo(5.02f, 13.14f, 6.45f, 15.78f, 8.56f, 17.56f)
                    curveTo(9.5f, 18.35f, 11.19f, 19.36f, 12.01f, 19.84f)
                    curveTo(12.86f, 19.36f, 14.63f, 18.32f, 15.53f, 17.55f)
                    curveTo(17.67f, 15.7f, 19.01f, 13.15f, 19.0f, 11.0f)
                    curveTo(19.0f, 9.96f, 19.0f, 8.72f, 19.0f, 7.49f)
                    curveTo(19.0f, 6.54f, 19.0f, 5.59f, 19.0f, 4.73f)
                    curveTo(17.28f, 4.26f, 14.49f, 3.96f, 11.86f, 4.0f)
                    curveTo(9.06f, 4.03f, 6.54f, 4.31f, 5.01f, 4.72f)
                    verticalLineTo(4.73f)
                    close()
                }
                // The check mark is one closed outline with rounded ends: a short arm from (7.2,
                // 11.6) to (10.2, 15.6) and a long arm from (10.92, 13.23) up to (15.15, 6.47),
                // meeting near (11, 16).
                path(fill = SolidColor(Color(0xFF000000)), stroke = null,
                        strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    moveTo(11.0f, 16.0f)
                    curveTo(10.69f, 16.0f, 10.39f, 15.85f, 10.2f, 15.6f)
                    lineTo(7.2f, 11.6f)
                    curveTo(6.87f, 11.16f, 6.96f, 10.53f, 7.4f, 10.2f)
                    curveTo(7.84f, 9.87f, 8.47f, 9.96f, 8.8f, 10.4f)
                    lineTo(10.92f, 13.23f)
                    lineTo(15.15f, 6.47f)
                    curveTo(15.44f, 6.0f, 16.06f, 5.86f, 16.53f, 6.15f)
                    curveTo(17.0f, 6.44f, 17.14f, 7.06f, 16.85f, 7.53f)
                    lineTo(11.85f, 15.53f)
                    curveTo(11.68f, 15.81f, 11.37f, 15.99f, 11.04f, 16.0f)
                    curveTo(11.03f, 16.0f, 11.01f, 16.0f, 11.0f, 16.0f)
                    close()
                }
            }
        }
        .build()
        return _shieldCheck!!
    }

/**
 * Null until the first read of ShieldCheck, then it holds the built icon; only that getter writes
 * it.
 */
private var _shieldCheck: ImageVector? = null
