/*
 * Defines a 24 by 24 dp icon of two figures side by side. The getter builds it lazily: on the
 * first read it assembles the ImageVector from one even-odd filled path, stores it in the private
 * backing field, and returns that same instance on every later read. The path is a solid
 * silhouette with four subpaths cut out of it, two body shapes and two head rings. What remains on
 * screen is outlines, not filled shapes.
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
 * After the first build the backing field is non-null, so every later read skips the builder.
 */
val TwoPersons: ImageVector
    get() {
        if (_twoPersons != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level property, even right after a null check.
            return _twoPersons!!
        }
        // At the default size one viewport unit equals one dp, so x 12.0 lands on the icon's
        // horizontal centre; resizing the icon scales all path data proportionally.
        _twoPersons = ImageVector.Builder(
            name = "TwoPersons",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what turns the later subpaths into holes: a point is painted only when a
            // ray from it crosses the path an odd number of times. For example, (7.5, 8.5) lies
            // inside the outer outline and inside the left head cutout, so it has two crossings
            // and stays unpainted. By contrast, (12, 16) lies only inside the outer outline and is
            // painted.
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer silhouette starts at the left figure's neck and goes around the left
                // head, whose top is at y 4. It drops to (12, 14.0595), where the two shoulders
                // meet, and goes around the right head. It then traces a shared base from x 2 to
                // 22 down to y 21, with corners rounded to a radius of about 1.
                moveTo(5.4434f, 12.2558f)
                curveTo(5.3434f, 12.1745f, 5.2471f, 12.087f, 5.1552f, 11.9935f)
                curveTo(4.523f, 11.3506f, 4.1432f, 10.4731f, 4.0934f, 9.54f)
                lineTo(4.0002f, 7.73f)
                curveTo(3.9953f, 7.2438f, 4.08f, 6.7613f, 4.2495f, 6.3102f)
                curveTo(4.4189f, 5.8592f, 4.6698f, 5.4486f, 4.9877f, 5.102f)
                curveTo(5.3056f, 4.7554f, 5.6842f, 4.4795f, 6.1018f, 4.2904f)
                curveTo(6.5193f, 4.1013f, 6.9676f, 4.0026f, 7.4209f, 4.0f)
                horizontalLineTo(7.57f)
                curveTo(8.02f, 3.9987f, 8.4658f, 4.0926f, 8.8819f, 4.2765f)
                curveTo(9.298f, 4.4604f, 9.6762f, 4.7305f, 9.9948f, 5.0714f)
                curveTo(10.3134f, 5.4123f, 10.5662f, 5.8173f, 10.7387f, 6.2632f)
                curveTo(10.9112f, 6.7092f, 11.0f, 7.1872f, 11.0f, 7.67f)
                lineTo(10.9348f, 9.54f)
                curveTo(10.8846f, 10.48f, 10.4996f, 11.3633f, 9.8595f, 12.0073f)
                curveTo(9.7691f, 12.0982f, 9.6746f, 12.1834f, 9.5765f, 12.2626f)
                curveTo(10.3079f, 12.5129f, 10.9803f, 12.9363f, 11.5355f, 13.508f)
                // Both shoulder curves meet at x 12. The body cutouts stop at x 11 and x 13, so
                // the 2 unit strip between them stays painted as a divider.
                curveTo(11.7038f, 13.6813f, 11.8589f, 13.8657f, 12.0f, 14.0595f)
                curveTo(12.1411f, 13.8657f, 12.2962f, 13.6813f, 12.4645f, 13.508f)
                curveTo(13.0247f, 12.9311f, 13.7043f, 12.5052f, 14.4434f, 12.2559f)
                curveTo(14.3483f, 12.1786f, 14.2565f, 12.0956f, 14.1687f, 12.0073f)
                curveTo(13.5286f, 11.3633f, 13.1436f, 10.48f, 13.0934f, 9.54f)
                lineTo(13.0002f, 7.73f)
                curveTo(12.9953f, 7.2429f, 13.0803f, 6.7596f, 13.2503f, 6.3079f)
                curveTo(13.4204f, 5.8563f, 13.6721f, 5.4452f, 13.991f, 5.0984f)
                curveTo(14.3099f, 4.7517f, 14.6896f, 4.4761f, 15.1082f, 4.2875f)
                curveTo(15.5269f, 4.099f, 15.9762f, 4.0013f, 16.4302f, 4.0f)
                horizontalLineTo(16.5793f)
                curveTo(17.0285f, 4.0f, 17.4733f, 4.0949f, 17.8884f, 4.2794f)
                curveTo(18.3034f, 4.4638f, 18.6805f, 4.7341f, 18.9981f, 5.0749f)
                curveTo(19.3157f, 5.4157f, 19.5677f, 5.8203f, 19.7396f, 6.2656f)
                curveTo(19.9115f, 6.7108f, 20.0f, 7.188f, 20.0f, 7.67f)
                lineTo(19.9068f, 9.54f)
                curveTo(19.8573f, 10.4679f, 19.4815f, 11.3411f, 18.8552f, 11.9833f)
                curveTo(18.7603f, 12.0807f, 18.6606f, 12.1717f, 18.5569f, 12.256f)
                curveTo(19.2959f, 12.5053f, 19.9753f, 12.9312f, 20.5355f, 13.508f)
                curveTo(21.4732f, 14.4736f, 22.0f, 15.7832f, 22.0f, 17.1487f)
                verticalLineTo(19.9703f)
                curveTo(22.0f, 20.2434f, 21.8946f, 20.5053f, 21.7071f, 20.6984f)
                curveTo(21.5196f, 20.8915f, 21.2652f, 21.0f, 21.0f, 21.0f)
                horizontalLineTo(3.0f)
                curveTo(2.7348f, 21.0f, 2.4804f, 20.8915f, 2.2929f, 20.6984f)
                curveTo(2.1054f, 20.5053f, 2.0f, 20.2434f, 2.0f, 19.9703f)
                verticalLineTo(17.1487f)
                curveTo(2.0f, 15.7832f, 2.5268f, 14.4736f, 3.4645f, 13.508f)
                curveTo(4.0248f, 12.9311f, 4.7043f, 12.5052f, 5.4434f, 12.2558f)
                close()
                // The left body cutout spans x 4 to 11 and y 14.0595 to 18.9405. The painted strip
                // below it, down to y 21, forms the base line.
                moveTo(11.0f, 18.9405f)
                verticalLineTo(17.1487f)
                curveTo(11.0f, 16.3294f, 10.6839f, 15.5437f, 10.1213f, 14.9643f)
                curveTo(9.5587f, 14.385f, 8.7956f, 14.0595f, 8.0f, 14.0595f)
                horizontalLineTo(7.0f)
                curveTo(6.2043f, 14.0595f, 5.4413f, 14.385f, 4.8787f, 14.9643f)
                curveTo(4.3161f, 15.5437f, 4.0f, 16.3294f, 4.0f, 17.1487f)
                verticalLineTo(18.9405f)
                horizontalLineTo(11.0f)
                close()
                // The right body cutout is the left one shifted 9 units right, spanning x 13 to
                // 20.
                moveTo(13.0f, 18.9405f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.1487f)
                curveTo(20.0f, 16.3294f, 19.6839f, 15.5437f, 19.1213f, 14.9643f)
                curveTo(18.5587f, 14.385f, 17.7957f, 14.0595f, 17.0f, 14.0595f)
                horizontalLineTo(16.0f)
                curveTo(15.2044f, 14.0595f, 14.4413f, 14.385f, 13.8787f, 14.9643f)
                curveTo(13.3161f, 15.5437f, 13.0f, 16.3294f, 13.0f, 17.1487f)
                verticalLineTo(18.9405f)
                close()
                // The left head cutout spans roughly x 5.86 to 9.14 and y 6 to 11.1, leaving a
                // ring about 2 units thick inside the outer head curve.
                moveTo(6.3202f, 6.4892f)
                curveTo(6.6121f, 6.176f, 7.008f, 6.0f, 7.4209f, 6.0f)
                horizontalLineTo(7.57f)
                curveTo(7.9765f, 5.9972f, 8.3679f, 6.1651f, 8.6605f, 6.4678f)
                curveTo(8.9531f, 6.7706f, 9.1237f, 7.1841f, 9.1359f, 7.62f)
                lineTo(9.0706f, 9.43f)
                curveTo(9.0706f, 9.8729f, 8.9066f, 10.2977f, 8.6147f, 10.6109f)
                curveTo(8.3228f, 10.9241f, 7.9269f, 11.1f, 7.5141f, 11.1f)
                curveTo(7.1013f, 11.1f, 6.7053f, 10.9241f, 6.4134f, 10.6109f)
                curveTo(6.1215f, 10.2977f, 5.9575f, 9.8729f, 5.9575f, 9.43f)
                lineTo(5.8643f, 7.67f)
                curveTo(5.8643f, 7.2271f, 6.0283f, 6.8023f, 6.3202f, 6.4892f)
                close()
                // The right head cutout's bottom sits at y 10.96 rather than 11.1, so the two head
                // rings are not exact copies.
                moveTo(16.4582f, 6.0f)
                curveTo(16.0445f, 6.0f, 15.6476f, 6.1756f, 15.3542f, 6.4885f)
                curveTo(15.0608f, 6.8014f, 14.8948f, 7.2262f, 14.8923f, 7.67f)
                lineTo(14.9575f, 9.43f)
                curveTo(14.9878f, 9.8467f, 15.1634f, 10.2359f, 15.4493f, 10.5197f)
                curveTo(15.7353f, 10.8036f, 16.1105f, 10.9613f, 16.5001f, 10.9613f)
                curveTo(16.8897f, 10.9613f, 17.2649f, 10.8036f, 17.5509f, 10.5197f)
                curveTo(17.8368f, 10.2359f, 18.0125f, 9.8467f, 18.0427f, 9.43f)
                lineTo(18.1638f, 7.62f)
                curveTo(18.1541f, 7.185f, 17.9855f, 6.7715f, 17.6944f, 6.4685f)
                curveTo(17.4032f, 6.1655f, 17.0129f, 5.9973f, 16.6073f, 6.0f)
                horizontalLineTo(16.4582f)
                close()
            }
        }.build()
        return _twoPersons!!
    }

/**
 * Holds the built icon after the first read; being private, only the getter above assigns it.
 */
private var _twoPersons: ImageVector? = null
