/*
 * Builds a 24 by 24 vector icon lazily and caches it in a file-private field: the first read
 * builds it, and every later read returns the stored instance. The icon has two paths, both filled
 * with one opaque color under the EvenOdd rule, so each inner subpath cuts a hole in its outer one
 * whatever its winding. The first path is a rounded shape near the top right with a small hole,
 * and the second is a larger outline with a small cut-out.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Every read runs this getter, but only a read that finds the field null builds the paths.
 */
val Skier: ImageVector
    get() {
        // The !! is required because a mutable top-level property is not smart-cast after the null
        // check.
        if (_skier != null) {
            return _skier!!
        }
        // One viewport unit maps to one dp at the 24dp default; at 36dp each unit is 1.5dp, so the
        // 2-unit-tall bar between y = 11 and y = 13 draws 3dp tall.
        _skier = Builder(name = "Skier", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Color takes an ARGB value, and the leading FF alpha makes the fill fully opaque.
            // EvenOdd leaves any point inside both contours of this path unfilled.
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The outer contour spans about x = 15.3 to 20.35 and y = 2.0 to 7.39, with short
                // straight steps ending at (15.65, 3.62) and (19.93, 5.77) joining its curved
                // ends.
                moveTo(17.68f, 7.39f)
                curveTo(17.4253f, 7.3892f, 17.1722f, 7.3487f, 16.93f, 7.27f)
                curveTo(16.6339f, 7.1729f, 16.3602f, 7.0175f, 16.125f, 6.8132f)
                curveTo(15.8897f, 6.6089f, 15.6976f, 6.3596f, 15.56f, 6.08f)
                curveTo(15.4205f, 5.8016f, 15.3372f, 5.4985f, 15.3149f, 5.1879f)
                curveTo(15.2926f, 4.8774f, 15.3317f, 4.5654f, 15.43f, 4.27f)
                lineTo(15.65f, 3.62f)
                curveTo(15.7471f, 3.3239f, 15.9025f, 3.0502f, 16.1068f, 2.8149f)
                curveTo(16.3111f, 2.5797f, 16.5604f, 2.3876f, 16.84f, 2.25f)
                curveTo(17.1184f, 2.1105f, 17.4215f, 2.0272f, 17.7321f, 2.0049f)
                curveTo(18.0426f, 1.9826f, 18.3545f, 2.0217f, 18.65f, 2.12f)
                curveTo(19.2454f, 2.3208f, 19.7373f, 2.7489f, 20.0183f, 3.3109f)
                curveTo(20.2993f, 3.8729f, 20.3466f, 4.5232f, 20.15f, 5.12f)
                lineTo(19.93f, 5.77f)
                curveTo(19.8329f, 6.0661f, 19.6776f, 6.3398f, 19.4732f, 6.575f)
                curveTo(19.2689f, 6.8103f, 19.0196f, 7.0024f, 18.74f, 7.14f)
                curveTo(18.4118f, 7.307f, 18.0482f, 7.3927f, 17.68f, 7.39f)
                close()
                // The inner contour lies within the outer one, between about x = 17.3 and 18.25
                // and y = 4.0 and 5.37, so it stays unfilled.
                moveTo(17.9f, 4.0f)
                curveTo(17.844f, 3.9875f, 17.786f, 3.9875f, 17.73f, 4.0f)
                curveTo(17.6464f, 4.0457f, 17.5823f, 4.1203f, 17.55f, 4.21f)
                lineTo(17.33f, 4.87f)
                curveTo(17.3113f, 4.9143f, 17.3017f, 4.9619f, 17.3017f, 5.01f)
                curveTo(17.3017f, 5.0581f, 17.3113f, 5.1057f, 17.33f, 5.15f)
                curveTo(17.3772f, 5.2347f, 17.451f, 5.3015f, 17.54f, 5.34f)
                curveTo(17.5858f, 5.3595f, 17.6352f, 5.3696f, 17.685f, 5.3696f)
                curveTo(17.7348f, 5.3696f, 17.7842f, 5.3595f, 17.83f, 5.34f)
                curveTo(17.8738f, 5.3207f, 17.9127f, 5.2918f, 17.9439f, 5.2554f)
                curveTo(17.975f, 5.2191f, 17.9976f, 5.1762f, 18.01f, 5.13f)
                lineTo(18.23f, 4.48f)
                curveTo(18.2473f, 4.4334f, 18.2551f, 4.3839f, 18.2528f, 4.3342f)
                curveTo(18.2506f, 4.2846f, 18.2383f, 4.236f, 18.2169f, 4.1912f)
                curveTo(18.1954f, 4.1464f, 18.1651f, 4.1064f, 18.1279f, 4.0735f)
                curveTo(18.0906f, 4.0407f, 18.0471f, 4.0157f, 18.0f, 4.0f)
                curveTo(17.967f, 3.9938f, 17.933f, 3.9938f, 17.9f, 4.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF362F2F)), stroke = null,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // From (10, 11) the outline runs left to a rounded end at x = 2, back along y = 13
                // to (11.25, 13), and down a zigzag to (11.14, 18.5). It then goes out to another
                // rounded end near x = 2 and along a lower strip that widens into a rounded end at
                // x = 22 between y = 20 and 22.
                moveTo(10.0f, 11.0f)
                horizontalLineTo(3.0f)
                curveTo(2.7348f, 11.0f, 2.4804f, 11.1054f, 2.2929f, 11.2929f)
                curveTo(2.1054f, 11.4804f, 2.0f, 11.7348f, 2.0f, 12.0f)
                curveTo(2.0f, 12.2652f, 2.1054f, 12.5196f, 2.2929f, 12.7071f)
                curveTo(2.4804f, 12.8946f, 2.7348f, 13.0f, 3.0f, 13.0f)
                horizontalLineTo(11.25f)
                lineTo(12.831f, 15.108f)
                lineTo(11.1366f, 18.4967f)
                lineTo(3.29f, 16.08f)
                curveTo(3.1639f, 16.0415f, 3.0315f, 16.0284f, 2.9003f, 16.0412f)
                curveTo(2.7692f, 16.0541f, 2.6418f, 16.0928f, 2.5257f, 16.1551f)
                curveTo(2.4095f, 16.2173f, 2.3068f, 16.302f, 2.2234f, 16.4041f)
                curveTo(2.1401f, 16.5062f, 2.0777f, 16.6237f, 2.04f, 16.75f)
                curveTo(2.0015f, 16.8761f, 1.9884f, 17.0085f, 2.0012f, 17.1397f)
                curveTo(2.0141f, 17.2708f, 2.0528f, 17.3982f, 2.1151f, 17.5143f)
                curveTo(2.1773f, 17.6305f, 2.262f, 17.7332f, 2.3641f, 17.8166f)
                curveTo(2.4662f, 17.8999f, 2.5837f, 17.9623f, 2.71f, 18.0f)
                lineTo(12.82f, 21.07f)
                curveTo(14.8216f, 21.6887f, 16.905f, 22.0023f, 19.0f, 22.0f)
                horizontalLineTo(21.0f)
                curveTo(21.2652f, 22.0f, 21.5196f, 21.8946f, 21.7071f, 21.7071f)
                curveTo(21.8946f, 21.5196f, 22.0f, 21.2652f, 22.0f, 21.0f)
                curveTo(22.0f, 20.7348f, 21.8946f, 20.4804f, 21.7071f, 20.2929f)
                curveTo(21.5196f, 20.1054f, 21.2652f, 20.0f, 21.0f, 20.0f)
                horizontalLineTo(19.0f)
                // This returns along the strip's upper edge; the short straight steps to (14.86,
                // 15.51) then start the climb back to the bar at y = 13.
                curveTo(17.1105f, 20.0139f, 15.2295f, 19.7443f, 13.42f, 19.2f)
                lineTo(13.069f, 19.0919f)
                lineTo(14.8591f, 15.5118f)
                lineTo(14.8605f, 15.5095f)
                curveTo(14.9274f, 15.3965f, 14.9714f, 15.2714f, 14.9899f, 15.1414f)
                curveTo(15.0085f, 15.0114f, 15.0013f, 14.879f, 14.9687f, 14.7518f)
                curveTo(14.9361f, 14.6246f, 14.8788f, 14.5051f, 14.8f, 14.4f)
                lineTo(13.75f, 13.0f)
                // The contour follows y = 13 to a rounded end near x = 21, then goes through
                // (19.81, 10.95) and up a curve to a rounded top around (13.86, 6). The straight
                // edge to (10.2, 10.4) then leads back to the start.
                horizontalLineTo(19.76f)
                curveTo(19.8397f, 13.0096f, 19.9203f, 13.0096f, 20.0f, 13.0f)
                curveTo(20.2194f, 13.0016f, 20.4332f, 12.931f, 20.6084f, 12.799f)
                curveTo(20.7837f, 12.6671f, 20.9108f, 12.4812f, 20.97f, 12.27f)
                curveTo(20.9883f, 12.1957f, 20.9979f, 12.1202f, 20.999f, 12.0449f)
                curveTo(20.9997f, 12.03f, 21.0f, 12.015f, 21.0f, 12.0f)
                curveTo(21.0f, 11.7348f, 20.8946f, 11.4804f, 20.7071f, 11.2929f)
                curveTo(20.5209f, 11.1067f, 20.2687f, 11.0015f, 20.0055f, 11.0f)
                lineTo(19.81f, 10.95f)
                curveTo(18.831f, 10.7047f, 17.9166f, 10.2507f, 17.1295f, 9.6189f)
                curveTo(16.3425f, 8.9872f, 15.7013f, 8.1927f, 15.25f, 7.29f)
                lineTo(14.9586f, 6.7154f)
                curveTo(14.9353f, 6.6368f, 14.9024f, 6.5613f, 14.8605f, 6.4905f)
                curveTo(14.7936f, 6.3775f, 14.7051f, 6.2788f, 14.6f, 6.2f)
                curveTo(14.4949f, 6.1212f, 14.3754f, 6.0639f, 14.2482f, 6.0313f)
                curveTo(14.121f, 5.9987f, 13.9886f, 5.9915f, 13.8586f, 6.01f)
                curveTo(13.7286f, 6.0286f, 13.6035f, 6.0726f, 13.4905f, 6.1395f)
                curveTo(13.3775f, 6.2064f, 13.2788f, 6.2949f, 13.2f, 6.4f)
                lineTo(10.2f, 10.4f)
                curveTo(10.1803f, 10.4263f, 10.1619f, 10.4534f, 10.145f, 10.4814f)
                lineTo(10.1395f, 10.4905f)
                curveTo(10.1122f, 10.5367f, 10.0886f, 10.585f, 10.069f, 10.635f)
                curveTo(10.0541f, 10.6731f, 10.0415f, 10.7121f, 10.0313f, 10.7518f)
                curveTo(10.0187f, 10.8008f, 10.0099f, 10.8506f, 10.0049f, 10.9006f)
                curveTo(10.0016f, 10.9337f, 10.0f, 10.9668f, 10.0f, 11.0f)
                close()
                // This subpath is bounded by y = 11 from x = 12.25 to 15.66 and a curve up to
                // about (13.84, 8.88). It lies inside the main outline's filled area above y = 11,
                // so EvenOdd leaves it as a hole.
                moveTo(12.25f, 11.0f)
                horizontalLineTo(15.66f)
                curveTo(14.9466f, 10.3905f, 14.3336f, 9.6739f, 13.8426f, 8.8766f)
                lineTo(12.25f, 11.0f)
                close()
            }
        }
        .build()
        return _skier!!
    }

/**
 * Null until the first read of Skier, then it holds the built icon; only that getter writes it.
 */
private var _skier: ImageVector? = null
