/*
 * Builds a 24 by 24 vector image from two filled paths and exposes it through a top-level property
 * whose getter caches it. The first read runs ImageVector.Builder and stores the result in a
 * private nullable field, and later reads return that same object without rebuilding. The first
 * path is one closed outline under the non-zero fill rule. The second uses even-odd, so its four
 * subpaths form one shape with three holes.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for the built image; it stays null until the first getter call, which is the only code
 * that writes it.
 */
private var _deposit: ImageVector? = null

val Deposit: ImageVector
    get() {
        if (_deposit != null) return _deposit!!

        // Viewport and default size are both 24, so one path unit is one dp at default size; drawn
        // at 48 dp, the point (12, 12) lands 24 dp from the top and left edges.
        _deposit = ImageVector.Builder(
            name = "Deposit",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Fill only: stroke is null, so the stroke width, cap, join and miter values here draw
            // nothing.
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts and ends at (14.36, 16.93), so close() adds no visible
                // segment; its points stay within x 6.74 to 14.63 and y 8 to 18, with two rounded
                // tabs jutting left to x = 6.74.
                moveTo(14.36f, 16.93f)
                curveTo(13.657f, 17.6107f, 12.7185f, 17.994f, 11.74f, 18.0f)
                curveTo(10.0834f, 18.0f, 8.6512f, 16.858f, 7.9675f, 15.2f)
                horizontalLineTo(7.74f)
                curveTo(7.4748f, 15.2f, 7.2204f, 15.0947f, 7.0329f, 14.9071f)
                curveTo(6.8454f, 14.7196f, 6.74f, 14.4652f, 6.74f, 14.2f)
                curveTo(6.74f, 13.9348f, 6.8454f, 13.6804f, 7.0329f, 13.4929f)
                curveTo(7.1735f, 13.3523f, 7.3518f, 13.2578f, 7.544f, 13.2194f)
                // Curves at x ≈ 7.54 link the lower tab (y 13.2 to 15.2) to the upper one (y 10.8
                // to 12.8).
                curveTo(7.5413f, 13.1467f, 7.54f, 13.0735f, 7.54f, 13.0f)
                curveTo(7.54f, 12.9265f, 7.5413f, 12.8533f, 7.544f, 12.7806f)
                curveTo(7.3518f, 12.7422f, 7.1735f, 12.6477f, 7.0329f, 12.5071f)
                curveTo(6.8454f, 12.3196f, 6.74f, 12.0652f, 6.74f, 11.8f)
                curveTo(6.74f, 11.5348f, 6.8454f, 11.2804f, 7.0329f, 11.0929f)
                curveTo(7.2204f, 10.9053f, 7.4748f, 10.8f, 7.74f, 10.8f)
                horizontalLineTo(7.9675f)
                curveTo(8.6512f, 9.142f, 10.0834f, 8.0f, 11.74f, 8.0f)
                curveTo(12.7116f, 8.0111f, 13.642f, 8.394f, 14.34f, 9.07f)
                curveTo(14.4945f, 9.2561f, 14.5763f, 9.4918f, 14.5703f, 9.7336f)
                curveTo(14.5643f, 9.9754f, 14.4709f, 10.2068f, 14.3073f, 10.385f)
                curveTo(14.1438f, 10.5631f, 13.9212f, 10.676f, 13.6809f, 10.7027f)
                curveTo(13.4405f, 10.7293f, 13.1986f, 10.668f, 13.0f, 10.53f)
                curveTo(12.6636f, 10.1981f, 12.2125f, 10.0083f, 11.74f, 10.0f)
                curveTo(11.1779f, 10.0f, 10.656f, 10.3057f, 10.2617f, 10.8f)
                // From here the path traces the tabs' inner edges out to x = 11.94, and the short
                // arc at (9.54, 13) joins them.
                horizontalLineTo(10.94f)
                curveTo(11.2052f, 10.8f, 11.4596f, 10.9053f, 11.6471f, 11.0929f)
                curveTo(11.8346f, 11.2804f, 11.94f, 11.5348f, 11.94f, 11.8f)
                curveTo(11.94f, 12.0652f, 11.8346f, 12.3196f, 11.6471f, 12.5071f)
                curveTo(11.4596f, 12.6946f, 11.2052f, 12.8f, 10.94f, 12.8f)
                horizontalLineTo(9.5451f)
                curveTo(9.5417f, 12.8662f, 9.54f, 12.9329f, 9.54f, 13.0f)
                curveTo(9.54f, 13.0671f, 9.5417f, 13.1338f, 9.545f, 13.2f)
                horizontalLineTo(10.94f)
                curveTo(11.2052f, 13.2f, 11.4596f, 13.3054f, 11.6471f, 13.4929f)
                curveTo(11.8346f, 13.6804f, 11.94f, 13.9348f, 11.94f, 14.2f)
                curveTo(11.94f, 14.4652f, 11.8346f, 14.7196f, 11.6471f, 14.9071f)
                curveTo(11.4596f, 15.0947f, 11.2052f, 15.2f, 10.94f, 15.2f)
                horizontalLineTo(10.2577f)
                curveTo(10.651f, 15.6943f, 11.1732f, 16.0f, 11.74f, 16.0f)
                curveTo(12.2125f, 15.9917f, 12.6636f, 15.8019f, 13.0f, 15.47f)
                curveTo(13.1968f, 15.3104f, 13.4468f, 15.2315f, 13.6995f, 15.2492f)
                curveTo(13.9523f, 15.2668f, 14.1889f, 15.3797f, 14.3616f, 15.5651f)
                curveTo(14.5342f, 15.7505f, 14.6301f, 15.9945f, 14.6298f, 16.2479f)
                curveTo(14.6295f, 16.5012f, 14.5331f, 16.745f, 14.36f, 16.93f)
                close()
            }
            // Even-odd fill paints a point only when it lies inside an odd number of this path's
            // subpaths, so each inner subpath cuts a hole whatever its direction. For example (2,
            // 16) is inside only the outer subpath and is painted, while (12, 12) is inside both
            // the outer subpath and the one starting at (5.2063, 14.6867), a count of two, so it
            // stays empty.
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer subpath: a rounded strip from x 1 to 23 between y 15 and 20, topped by a
                // dome peaking at (12, 3.9974); the two meet at x 3.2256 and 20.7744.
                moveTo(6.981f, 20.0f)
                horizontalLineTo(22.0f)
                curveTo(22.2652f, 20.0f, 22.5196f, 19.8946f, 22.7071f, 19.7071f)
                curveTo(22.8946f, 19.5196f, 23.0f, 19.2652f, 23.0f, 19.0f)
                verticalLineTo(16.0f)
                curveTo(23.0f, 15.7348f, 22.8946f, 15.4804f, 22.7071f, 15.2929f)
                curveTo(22.5196f, 15.1054f, 22.2652f, 15.0f, 22.0f, 15.0f)
                horizontalLineTo(20.7744f)
                curveTo(21.1678f, 13.2764f, 21.045f, 11.4736f, 20.4194f, 9.8173f)
                curveTo(19.7733f, 8.1068f, 18.6216f, 6.6337f, 17.1176f, 5.594f)
                curveTo(15.6135f, 4.5543f, 13.8284f, 3.9974f, 12.0f, 3.9974f)
                curveTo(10.1716f, 3.9974f, 8.3865f, 4.5543f, 6.8825f, 5.594f)
                curveTo(5.3784f, 6.6337f, 4.2267f, 8.1068f, 3.5806f, 9.8173f)
                curveTo(2.955f, 11.4736f, 2.8322f, 13.2764f, 3.2256f, 15.0f)
                horizontalLineTo(2.0f)
                curveTo(1.7348f, 15.0f, 1.4804f, 15.1054f, 1.2929f, 15.2929f)
                curveTo(1.1054f, 15.4804f, 1.0f, 15.7348f, 1.0f, 16.0f)
                verticalLineTo(19.0f)
                curveTo(1.0f, 19.2652f, 1.1054f, 19.5196f, 1.2929f, 19.7071f)
                curveTo(1.4804f, 19.8946f, 1.7348f, 20.0f, 2.0f, 20.0f)
                horizontalLineTo(6.5045f)
                curveTo(6.5959f, 20.0224f, 6.6902f, 20.0319f, 6.7846f, 20.0279f)
                curveTo(6.851f, 20.0251f, 6.9168f, 20.0157f, 6.981f, 20.0f)
                close()
                // This region (x about 19.5 to 21, y 17 to 18) lies inside the strip, so even-odd
                // turns it into a hole; (20.5, 17.5) is covered twice.
                moveTo(19.4816f, 18.0f)
                curveTo(19.6959f, 17.6795f, 19.8894f, 17.3455f, 20.061f, 17.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.4816f)
                close()
                // Mirror-image hole on the left, from x 3 to about 4.52.
                moveTo(3.87f, 17.0f)
                curveTo(3.8927f, 17.0f, 3.9154f, 16.9992f, 3.9379f, 16.9977f)
                curveTo(4.1097f, 17.344f, 4.3037f, 17.6788f, 4.5184f, 18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(3.87f)
                close()
                // Inner dome from y 5.9999 down to a flat edge at y = 18; its top lies about two
                // units below the outer dome's, which sets the thickness of the painted band
                // there.
                moveTo(5.2063f, 14.6867f)
                curveTo(5.5193f, 15.9476f, 6.1765f, 17.0941f, 7.1011f, 18.0f)
                horizontalLineTo(11.74f)
                horizontalLineTo(16.8989f)
                curveTo(17.8235f, 17.0941f, 18.4807f, 15.9476f, 18.7937f, 14.6867f)
                curveTo(19.1364f, 13.3067f, 19.0506f, 11.8551f, 18.5479f, 10.5251f)
                curveTo(18.0452f, 9.1951f, 17.1494f, 8.0497f, 15.9797f, 7.2413f)
                curveTo(14.81f, 6.4329f, 13.4219f, 5.9999f, 12.0f, 5.9999f)
                curveTo(10.5781f, 5.9999f, 9.19f, 6.4329f, 8.0203f, 7.2413f)
                curveTo(6.8506f, 8.0497f, 5.9548f, 9.1951f, 5.4521f, 10.5251f)
                curveTo(4.9494f, 11.8551f, 4.8636f, 13.3067f, 5.2063f, 14.6867f)
                close()
            }
        }.build()

        // Non-null is certain here because the builder result was just assigned.
        return _deposit!!
    }
