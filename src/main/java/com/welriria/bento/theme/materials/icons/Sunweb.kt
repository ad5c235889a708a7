/*
 * Builds a 24 by 24 vector icon from four filled black paths and caches it in a file-private
 * variable. The public Sunweb getter builds the ImageVector on the first read and returns the
 * stored instance after that. The getter and _sunweb work as a pair: the getter checks the
 * variable, fills it through the Compose ImageVector.Builder when it is null, then reads it back.
 * No other code in this file writes to _sunweb, so once it is set the cached value stays.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * Reads go through this getter rather than a stored initializer, so the paths become an
 * ImageVector only when something first asks for the icon.
 */
public val Sunweb: ImageVector
    get() {
        // A non-null cache means an earlier read already built the icon, so returning it here
        // skips rebuilding every path and hands callers the same ImageVector object again.
        if (_sunweb != null) {
            return _sunweb!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; drawn at 48dp, the point (16.1, 7.01) lands at (32.2, 14.02)dp.
        _sunweb = Builder(name = "Sunweb", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // Only this path uses the EvenOdd fill rule; the other three use NonZero. Its
                // single contour winds from (16.1, 7.01) down to about y 21 and back, staying
                // roughly between x 10.1 and 20.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    moveTo(16.1f, 7.01f)
                    curveTo(17.09f, 7.04f, 17.87f, 7.22f, 18.44f, 7.45f)
                    curveTo(18.88f, 7.63f, 19.45f, 7.91f, 19.64f, 8.11f)
                    curveTo(19.94f, 8.42f, 19.96f, 8.73f, 19.8f, 9.07f)
                    curveTo(19.5f, 9.7f, 19.26f, 10.23f, 18.59f, 10.17f)
                    curveTo(18.29f, 10.15f, 18.03f, 9.99f, 17.76f, 9.87f)
                    curveTo(17.35f, 9.7f, 16.83f, 9.48f, 15.88f, 9.44f)
                    curveTo(14.62f, 9.39f, 13.92f, 9.84f, 13.88f, 10.7f)
                    curveTo(13.84f, 11.67f, 14.87f, 12.06f, 16.16f, 12.55f)
                    curveTo(17.92f, 13.21f, 20.11f, 14.04f, 20.0f, 16.87f)
                    curveTo(19.95f, 18.15f, 19.42f, 19.2f, 18.48f, 19.93f)
                    curveTo(17.49f, 20.69f, 16.06f, 21.05f, 14.34f, 20.99f)
                    curveTo(12.41f, 20.92f, 11.38f, 20.36f, 10.75f, 20.01f)
                    curveTo(10.25f, 19.73f, 10.13f, 19.29f, 10.35f, 18.89f)
                    curveTo(10.67f, 18.28f, 10.88f, 17.63f, 11.57f, 17.71f)
                    curveTo(11.85f, 17.74f, 12.12f, 17.92f, 12.39f, 18.04f)
                    curveTo(12.82f, 18.23f, 13.4f, 18.48f, 14.58f, 18.53f)
                    curveTo(15.97f, 18.58f, 16.79f, 18.05f, 16.83f, 17.07f)
                    curveTo(16.87f, 15.98f, 15.74f, 15.55f, 14.43f, 15.04f)
                    curveTo(12.73f, 14.38f, 10.61f, 13.57f, 10.72f, 10.91f)
                    curveTo(10.76f, 9.72f, 11.27f, 8.72f, 12.18f, 8.02f)
                    curveTo(13.13f, 7.29f, 14.49f, 6.94f, 16.12f, 7.0f)
                    // The last curve ends at (16.12, 7.0), a hair from the start, so this straight
                    // segment returns to (16.1, 7.01) before close().
                    lineTo(16.1f, 7.01f)
                    close()
                }
                // This path draws a capsule two units wide centred on x 15 and running from y 2 to
                // 6. The curves use a control offset of 0.55 on a radius of 1, which approximates
                // round ends.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(15.0f, 6.0f)
                    curveTo(14.45f, 6.0f, 14.0f, 5.55f, 14.0f, 5.0f)
                    verticalLineTo(3.0f)
                    curveTo(14.0f, 2.45f, 14.45f, 2.0f, 15.0f, 2.0f)
                    curveTo(15.55f, 2.0f, 16.0f, 2.45f, 16.0f, 3.0f)
                    verticalLineTo(5.0f)
                    curveTo(16.0f, 5.55f, 15.55f, 6.0f, 15.0f, 6.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // This path draws a slanted rounded bar from about (10.81, 6.99) up to (9.09,
                    // 3.53). The lineTo segments form its long sides, and the curves round off its
                    // ends.
                    moveTo(10.81f, 6.99f)
                    curveTo(10.49f, 6.99f, 10.19f, 6.84f, 9.99f, 6.56f)
                    lineTo(8.84f, 4.92f)
                    curveTo(8.52f, 4.47f, 8.63f, 3.84f, 9.09f, 3.53f)
                    curveTo(9.54f, 3.21f, 10.17f, 3.32f, 10.48f, 3.78f)
                    lineTo(11.63f, 5.42f)
                    curveTo(11.95f, 5.87f, 11.84f, 6.5f, 11.38f, 6.81f)
                    curveTo(11.21f, 6.93f, 11.0f, 6.99f, 10.81f, 6.99f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // This path draws another short rounded bar, lying nearly flat between about
                    // (5.6, 8.49) and (9.36, 9.85), again with two straight sides joined by
                    // rounded ends.
                    moveTo(8.42f, 10.51f)
                    curveTo(8.31f, 10.51f, 8.19f, 10.49f, 8.08f, 10.45f)
                    lineTo(6.2f, 9.77f)
                    curveTo(5.68f, 9.58f, 5.41f, 9.01f, 5.6f, 8.49f)
                    curveTo(5.79f, 7.97f, 6.36f, 7.71f, 6.88f, 7.89f)
                    lineTo(8.76f, 8.57f)
                    curveTo(9.28f, 8.76f, 9.55f, 9.33f, 9.36f, 9.85f)
                    curveTo(9.21f, 10.26f, 8.83f, 10.51f, 8.42f, 10.51f)
                    close()
                }
            }
        }
        .build()
        // The assignment just above has stored the built vector, so the non-null assertion holds
        // here.
        return _sunweb!!
    }

/**
 * Cache for the getter; it is null until the first read builds the icon.
 */
private var _sunweb: ImageVector? = null
