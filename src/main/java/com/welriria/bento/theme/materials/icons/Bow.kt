/*
 * Builds a 24 by 24 vector icon from seven filled black shapes and keeps it in a file-private
 * variable, so it is assembled only once. Reading Bow checks _bow, fills it through
 * ImageVector.Builder on the first read, and hands back that same instance on each later read.
 * Each shape is its own path block, drawn in order, so later shapes paint over earlier ones where
 * they overlap; with one flat colour the overlap does not change what is seen.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Public entry point for callers: a property with a custom getter, so the icon is built only when
 * something first reads it.
 */
public val Bow: ImageVector
    get() {
        // After the first read has assigned _bow, this branch returns at once and skips all path
        // construction.
        if (_bow != null) {
            // The !! cannot fail here, because this line only runs once the null check above has
            // passed.
            return _bow!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one unit is 1dp
        // at default size; drawn at 48dp, the point (9.14, 15.79) lands at (18.28, 31.58) dp.
        _bow = Builder(name = "Bow", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // 0xFF000000 is opaque black in ARGB. Since stroke is null, only the fill paints and
            // the stroke width, cap, join and miter values change nothing visible.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First shape: a bar running diagonally from near (8.4, 15) up to (17.7, 6.2),
                // with each end rounded by a pair of curves of radius about 1 unit.
                moveTo(9.14f, 15.79f)
                curveTo(8.878f, 15.789f, 8.626f, 15.685f, 8.44f, 15.5f)
                curveTo(8.254f, 15.313f, 8.149f, 15.059f, 8.149f, 14.795f)
                curveTo(8.149f, 14.531f, 8.254f, 14.277f, 8.44f, 14.09f)
                // Straight upper edge of the bar; with the parallel lower edge from (17.68, 7.67)
                // to (9.85, 15.5), the bar is about 2 units wide, since (25.35 - 22.53) / √2 ≈ 2.
                lineTo(16.26f, 6.25f)
                curveTo(16.448f, 6.062f, 16.704f, 5.956f, 16.97f, 5.956f)
                curveTo(17.236f, 5.956f, 17.492f, 6.062f, 17.68f, 6.25f)
                curveTo(17.868f, 6.438f, 17.974f, 6.694f, 17.974f, 6.96f)
                curveTo(17.974f, 7.226f, 17.868f, 7.482f, 17.68f, 7.67f)
                lineTo(9.85f, 15.5f)
                curveTo(9.757f, 15.593f, 9.646f, 15.666f, 9.524f, 15.716f)
                curveTo(9.402f, 15.766f, 9.272f, 15.791f, 9.14f, 15.79f)
                // close() joins back to (9.14, 15.79), which the last curve already reached, so no
                // visible seam is added.
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Second shape: an outline spanning roughly x 14.57 to 21.98 and y 1.97 to 9.32,
                // with straight top and right edges and curves for the other sides.
                moveTo(19.21f, 9.32f)
                curveTo(18.526f, 9.326f, 17.868f, 9.059f, 17.38f, 8.58f)
                curveTo(17.016f, 8.214f, 16.777f, 7.741f, 16.7f, 7.23f)
                curveTo(16.184f, 7.157f, 15.705f, 6.922f, 15.33f, 6.56f)
                curveTo(15.087f, 6.321f, 14.895f, 6.037f, 14.764f, 5.722f)
                curveTo(14.634f, 5.408f, 14.568f, 5.07f, 14.57f, 4.73f)
                curveTo(14.571f, 4.372f, 14.643f, 4.018f, 14.782f, 3.689f)
                curveTo(14.921f, 3.359f, 15.125f, 3.06f, 15.38f, 2.81f)
                curveTo(15.874f, 2.322f, 16.535f, 2.039f, 17.23f, 2.02f)
                // Top edge, almost level: it drops only 0.05 units from (17.23, 2.02) to (20.98,
                // 1.97).
                lineTo(20.98f, 1.97f)
                curveTo(21.112f, 1.971f, 21.243f, 1.997f, 21.365f, 2.049f)
                curveTo(21.487f, 2.1f, 21.597f, 2.176f, 21.69f, 2.27f)
                curveTo(21.875f, 2.456f, 21.979f, 2.708f, 21.98f, 2.97f)
                // Right edge runs straight down at x 21.98 from y 2.97 to 6.34 before curving back
                // to the start.
                verticalLineTo(6.34f)
                curveTo(22.015f, 6.735f, 21.961f, 7.133f, 21.823f, 7.505f)
                curveTo(21.684f, 7.877f, 21.465f, 8.214f, 21.18f, 8.49f)
                curveTo(20.925f, 8.754f, 20.618f, 8.964f, 20.28f, 9.107f)
                curveTo(19.941f, 9.249f, 19.577f, 9.322f, 19.21f, 9.32f)
                close()
                // Second subpath inside the same path. With NonZero filling, an inner subpath cuts
                // a hole only if it winds opposite to the outer one; the shoelace sums here come
                // out near +79 for the outer and -12 for this one, so this region is left
                // unfilled.
                moveTo(17.78f, 5.15f)
                curveTo(17.939f, 5.151f, 18.096f, 5.189f, 18.238f, 5.263f)
                curveTo(18.379f, 5.336f, 18.501f, 5.443f, 18.593f, 5.573f)
                curveTo(18.685f, 5.703f, 18.744f, 5.853f, 18.766f, 6.011f)
                curveTo(18.788f, 6.169f, 18.773f, 6.33f, 18.72f, 6.48f)
                curveTo(18.675f, 6.59f, 18.656f, 6.709f, 18.667f, 6.827f)
                curveTo(18.677f, 6.946f, 18.716f, 7.06f, 18.78f, 7.16f)
                curveTo(18.848f, 7.223f, 18.929f, 7.272f, 19.017f, 7.304f)
                curveTo(19.104f, 7.336f, 19.197f, 7.35f, 19.291f, 7.345f)
                curveTo(19.384f, 7.341f, 19.475f, 7.318f, 19.559f, 7.277f)
                curveTo(19.643f, 7.237f, 19.718f, 7.18f, 19.78f, 7.11f)
                curveTo(19.855f, 7.037f, 19.912f, 6.947f, 19.947f, 6.848f)
                curveTo(19.982f, 6.75f, 19.993f, 6.644f, 19.98f, 6.54f)
                verticalLineTo(6.42f)
                verticalLineTo(3.97f)
                // The hole's top edge runs left along y 3.97 from x 19.98 to 17.29, leaving about
                // 2 units of fill between it and the outer top edge near y 1.97.
                horizontalLineTo(17.29f)
                curveTo(17.195f, 3.971f, 17.101f, 3.991f, 17.013f, 4.029f)
                curveTo(16.925f, 4.067f, 16.846f, 4.121f, 16.78f, 4.19f)
                curveTo(16.713f, 4.253f, 16.66f, 4.329f, 16.624f, 4.413f)
                curveTo(16.588f, 4.497f, 16.57f, 4.588f, 16.57f, 4.68f)
                curveTo(16.569f, 4.832f, 16.627f, 4.979f, 16.73f, 5.09f)
                curveTo(16.836f, 5.159f, 16.957f, 5.201f, 17.082f, 5.211f)
                curveTo(17.208f, 5.221f, 17.334f, 5.201f, 17.45f, 5.15f)
                curveTo(17.559f, 5.136f, 17.67f, 5.136f, 17.78f, 5.15f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Third shape: a bar from near (5.3, 4.4) down to about (11, 14.8), rounded at
                // both ends.
                moveTo(10.09f, 14.85f)
                curveTo(9.898f, 14.85f, 9.709f, 14.794f, 9.548f, 14.689f)
                curveTo(9.387f, 14.584f, 9.259f, 14.435f, 9.18f, 14.26f)
                // Long straight edge on one side of the bar, from (9.18, 14.26) up to (5.4, 5.77);
                // the opposite edge runs from (7.22, 4.97) to (10.98, 13.45).
                lineTo(5.4f, 5.77f)
                curveTo(5.292f, 5.529f, 5.284f, 5.254f, 5.377f, 5.007f)
                curveTo(5.471f, 4.759f, 5.659f, 4.559f, 5.9f, 4.45f)
                curveTo(6.021f, 4.397f, 6.151f, 4.368f, 6.283f, 4.366f)
                curveTo(6.414f, 4.363f, 6.545f, 4.387f, 6.668f, 4.435f)
                curveTo(6.791f, 4.484f, 6.903f, 4.556f, 6.997f, 4.648f)
                curveTo(7.092f, 4.739f, 7.168f, 4.849f, 7.22f, 4.97f)
                lineTo(10.98f, 13.45f)
                curveTo(11.088f, 13.691f, 11.096f, 13.966f, 11.003f, 14.213f)
                curveTo(10.909f, 14.461f, 10.721f, 14.661f, 10.48f, 14.77f)
                curveTo(10.357f, 14.823f, 10.224f, 14.85f, 10.09f, 14.85f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Fourth shape: a curved band sweeping from near (2.9, 2.0) at the upper left to
                // about (15.4, 10.6), with a rounded knob at the upper-left end.
                moveTo(14.34f, 10.61f)
                curveTo(14.137f, 10.611f, 13.938f, 10.551f, 13.77f, 10.437f)
                curveTo(13.602f, 10.322f, 13.473f, 10.16f, 13.4f, 9.97f)
                // Inner edge of the band, bending through (12.18, 6.41) to (7.62, 6.27) and then
                // toward (3.07, 4.54).
                curveTo(12.86f, 8.39f, 12.18f, 6.41f, 7.62f, 6.27f)
                curveTo(5.05f, 6.19f, 3.62f, 5.64f, 3.07f, 4.54f)
                curveTo(2.911f, 4.197f, 2.849f, 3.817f, 2.891f, 3.441f)
                curveTo(2.933f, 3.066f, 3.078f, 2.709f, 3.31f, 2.41f)
                curveTo(3.469f, 2.198f, 3.706f, 2.058f, 3.969f, 2.02f)
                curveTo(4.231f, 1.983f, 4.498f, 2.051f, 4.71f, 2.21f)
                curveTo(4.918f, 2.367f, 5.056f, 2.6f, 5.096f, 2.857f)
                curveTo(5.135f, 3.115f, 5.072f, 3.378f, 4.92f, 3.59f)
                curveTo(4.911f, 3.619f, 4.911f, 3.651f, 4.92f, 3.68f)
                // First control point equals the start point (4.92, 3.68), so the curve leaves in
                // the direction of its second control point.
                curveTo(4.92f, 3.68f, 5.35f, 4.16f, 7.71f, 4.23f)
                // Outer edge of the band, curving from (7.71, 4.23) out to (15.32, 9.29), about 2
                // units outside the inner edge.
                curveTo(13.2f, 4.4f, 14.52f, 6.93f, 15.32f, 9.29f)
                curveTo(15.406f, 9.541f, 15.389f, 9.815f, 15.273f, 10.053f)
                curveTo(15.156f, 10.291f, 14.95f, 10.474f, 14.7f, 10.56f)
                curveTo(14.583f, 10.594f, 14.462f, 10.611f, 14.34f, 10.61f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Fifth shape: a bar from near (9, 12.8) to about (19.6, 18.6), rounded at both
                // ends.
                moveTo(18.6f, 18.63f)
                curveTo(18.458f, 18.629f, 18.319f, 18.599f, 18.19f, 18.54f)
                // Straight lower edge of the bar; the upper edge runs from (10.5, 12.97) to
                // (18.98, 16.71).
                lineTo(9.69f, 14.77f)
                curveTo(9.55f, 14.733f, 9.42f, 14.665f, 9.308f, 14.573f)
                curveTo(9.197f, 14.48f, 9.107f, 14.364f, 9.045f, 14.233f)
                curveTo(8.983f, 14.102f, 8.95f, 13.959f, 8.948f, 13.814f)
                curveTo(8.947f, 13.669f, 8.977f, 13.526f, 9.036f, 13.394f)
                curveTo(9.096f, 13.261f, 9.183f, 13.144f, 9.293f, 13.049f)
                curveTo(9.402f, 12.954f, 9.531f, 12.884f, 9.67f, 12.843f)
                curveTo(9.809f, 12.803f, 9.956f, 12.793f, 10.099f, 12.815f)
                curveTo(10.242f, 12.837f, 10.379f, 12.89f, 10.5f, 12.97f)
                lineTo(18.98f, 16.71f)
                curveTo(19.1f, 16.763f, 19.209f, 16.839f, 19.299f, 16.934f)
                curveTo(19.39f, 17.03f, 19.461f, 17.142f, 19.509f, 17.264f)
                curveTo(19.556f, 17.387f, 19.579f, 17.518f, 19.576f, 17.649f)
                curveTo(19.572f, 17.78f, 19.543f, 17.91f, 19.49f, 18.03f)
                curveTo(19.414f, 18.204f, 19.29f, 18.353f, 19.132f, 18.459f)
                curveTo(18.975f, 18.566f, 18.79f, 18.625f, 18.6f, 18.63f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Sixth shape: a curved band from near (13.3, 8.7) sweeping down to a rounded end
                // near (21.8, 20), the counterpart of the fourth shape.
                moveTo(20.29f, 21.05f)
                curveTo(20.003f, 21.047f, 19.72f, 20.982f, 19.46f, 20.86f)
                curveTo(18.36f, 20.33f, 17.81f, 18.86f, 17.73f, 16.32f)
                curveTo(17.59f, 11.77f, 15.61f, 11.1f, 13.98f, 10.56f)
                curveTo(13.855f, 10.517f, 13.74f, 10.45f, 13.641f, 10.363f)
                curveTo(13.542f, 10.276f, 13.462f, 10.17f, 13.403f, 10.052f)
                curveTo(13.286f, 9.813f, 13.269f, 9.537f, 13.355f, 9.285f)
                curveTo(13.441f, 9.033f, 13.624f, 8.826f, 13.863f, 8.708f)
                curveTo(14.102f, 8.591f, 14.378f, 8.574f, 14.63f, 8.66f)
                curveTo(16.99f, 9.46f, 19.52f, 10.78f, 19.69f, 16.26f)
                curveTo(19.76f, 18.53f, 20.23f, 19.01f, 20.29f, 19.05f)
                // Starts and ends at (20.29, 19.05), so it adds no length; the following curve
                // continues the outline from that point.
                curveTo(20.35f, 19.09f, 20.29f, 19.05f, 20.29f, 19.05f)
                curveTo(20.508f, 18.903f, 20.775f, 18.848f, 21.033f, 18.897f)
                curveTo(21.292f, 18.946f, 21.52f, 19.094f, 21.67f, 19.31f)
                curveTo(21.817f, 19.519f, 21.878f, 19.777f, 21.841f, 20.03f)
                curveTo(21.803f, 20.283f, 21.671f, 20.512f, 21.47f, 20.67f)
                curveTo(21.122f, 20.909f, 20.712f, 21.041f, 20.29f, 21.05f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Seventh shape: an outer outline spanning roughly x 2.0 to 10.15 and y 13.85 to
                // 21.97, with a diagonal edge at the lower left and a notch at the lower right.
                moveTo(6.31f, 21.97f)
                curveTo(6.045f, 21.97f, 5.79f, 21.865f, 5.603f, 21.677f)
                curveTo(5.415f, 21.49f, 5.31f, 21.235f, 5.31f, 20.97f)
                // Left side drops straight to y 18.67, then the edge turns left to x 2.98 before
                // cutting up diagonally toward (5.13, 14.14).
                verticalLineTo(18.67f)
                horizontalLineTo(2.98f)
                curveTo(2.777f, 18.659f, 2.581f, 18.586f, 2.42f, 18.461f)
                curveTo(2.26f, 18.336f, 2.141f, 18.164f, 2.08f, 17.97f)
                curveTo(2.023f, 17.799f, 2.014f, 17.616f, 2.052f, 17.44f)
                curveTo(2.091f, 17.264f, 2.177f, 17.101f, 2.3f, 16.97f)
                lineTo(5.13f, 14.14f)
                curveTo(5.223f, 14.047f, 5.334f, 13.974f, 5.456f, 13.924f)
                curveTo(5.578f, 13.875f, 5.708f, 13.849f, 5.84f, 13.85f)
                horizontalLineTo(9.15f)
                curveTo(9.415f, 13.85f, 9.67f, 13.955f, 9.857f, 14.143f)
                curveTo(10.045f, 14.33f, 10.15f, 14.585f, 10.15f, 14.85f)
                verticalLineTo(18.15f)
                curveTo(10.149f, 18.282f, 10.123f, 18.413f, 10.071f, 18.535f)
                curveTo(10.02f, 18.657f, 9.944f, 18.767f, 9.85f, 18.86f)
                lineTo(6.98f, 21.64f)
                curveTo(6.808f, 21.832f, 6.568f, 21.951f, 6.31f, 21.97f)
                close()
                // Inner subpath of the seventh shape; its shoelace sum is near -7.5 against about
                // +83 for the outer outline, so under NonZero it winds the other way and leaves a
                // hole.
                moveTo(5.42f, 16.67f)
                horizontalLineTo(6.31f)
                curveTo(6.575f, 16.67f, 6.83f, 16.775f, 7.017f, 16.963f)
                curveTo(7.205f, 17.15f, 7.31f, 17.405f, 7.31f, 17.67f)
                verticalLineTo(18.56f)
                lineTo(8.15f, 17.72f)
                verticalLineTo(15.8f)
                // Top of the hole at y 15.8, about 1.95 units below the outer top edge at y 13.85.
                horizontalLineTo(6.25f)
                lineTo(5.42f, 16.67f)
                close()
            }
        }.build()
        // Safe to dereference because _bow was assigned by the build() result just above.
        return _bow!!
    }

/**
 * Holds the built icon; it is null until the first read of Bow and nothing in this code resets it,
 * so every later read reuses the same ImageVector.
 */
private var _bow: ImageVector? = null
