/*
 * Builds a 24 by 24 vector icon from two filled black paths and caches it in a private top-level
 * field. The getter runs the builder only while that field is null and returns the stored instance
 * after that. One path draws a piece of outline on the right. The other draws a diagonal band from
 * upper right to lower left, together with the left and upper part of the outline, which an inner
 * contour hollows out. A gap separates the two paths on either side of the band.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val EyeOff: ImageVector
    get() {
        // Once the first read has stored the built vector, every later read returns it here
        // without building again.
        if (_eyeOff != null) {
            return _eyeOff!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp at default size;
        // drawn at 48dp, each unit becomes 2dp.
        _eyeOff = ImageVector.Builder(
            name = "EyeOff",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group has no transform or clip arguments, so it only gathers the two paths.
            group {
                // This is the right-hand piece. Its edges near the band lie on x + y ≈ 26.83
                // (17.51 + 9.31, 8.52 + 18.31), while the band edge in the next path lies on x + y
                // = 25.41, so the gap is 1.42 / √2 ≈ 1 unit wide.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(21.87f, 11.5f)
                    curveTo(21.08f, 10.156f, 20.093f, 8.939f, 18.94f, 7.89f)
                    lineTo(17.51f, 9.31f)
                    curveTo(18.402f, 10.097f, 19.183f, 11.002f, 19.83f, 12.0f)
                    curveTo(18.27f, 14.41f, 15.41f, 17.0f, 12.0f, 17.0f)
                    curveTo(11.357f, 16.998f, 10.718f, 16.907f, 10.1f, 16.73f)
                    lineTo(8.52f, 18.31f)
                    curveTo(9.625f, 18.76f, 10.807f, 18.994f, 12.0f, 19.0f)
                    curveTo(16.5f, 19.0f, 20.05f, 15.64f, 21.87f, 12.5f)
                    curveTo(21.958f, 12.348f, 22.004f, 12.175f, 22.004f, 12.0f)
                    curveTo(22.004f, 11.825f, 21.958f, 11.652f, 21.87f, 11.5f)
                    close()
                }
                // The band's edges lie on x + y = 25.41 and x + y ≈ 22.57, so it is about 2.84 /
                // √2 ≈ 2 units thick. The curves around (18.98, 5.01) and (5.0, 19.0) round both
                // ends with a radius of about 1.
                path(fill = SolidColor(Color(0xFF000000))) {
                    moveTo(10.71f, 14.7f)
                    lineTo(14.71f, 10.7f)
                    lineTo(16.71f, 8.7f)
                    lineTo(18.14f, 7.26f)
                    lineTo(19.69f, 5.72f)
                    curveTo(19.783f, 5.627f, 19.857f, 5.516f, 19.908f, 5.394f)
                    curveTo(19.958f, 5.272f, 19.984f, 5.142f, 19.984f, 5.01f)
                    curveTo(19.984f, 4.878f, 19.958f, 4.748f, 19.908f, 4.626f)
                    curveTo(19.857f, 4.504f, 19.783f, 4.393f, 19.69f, 4.3f)
                    curveTo(19.597f, 4.207f, 19.486f, 4.133f, 19.364f, 4.082f)
                    curveTo(19.242f, 4.032f, 19.112f, 4.006f, 18.98f, 4.006f)
                    curveTo(18.848f, 4.006f, 18.718f, 4.032f, 18.596f, 4.082f)
                    curveTo(18.474f, 4.133f, 18.363f, 4.207f, 18.27f, 4.3f)
                    lineTo(16.45f, 6.14f)
                    curveTo(16.13f, 5.98f, 15.81f, 5.83f, 15.45f, 5.69f)
                    curveTo(14.354f, 5.244f, 13.183f, 5.01f, 12.0f, 5.0f)
                    curveTo(7.5f, 5.0f, 4.0f, 8.36f, 2.13f, 11.5f)
                    curveTo(2.042f, 11.652f, 1.996f, 11.825f, 1.996f, 12.0f)
                    curveTo(1.996f, 12.175f, 2.042f, 12.348f, 2.13f, 12.5f)
                    curveTo(2.92f, 13.844f, 3.907f, 15.061f, 5.06f, 16.11f)
                    curveTo(5.31f, 16.33f, 5.57f, 16.55f, 5.84f, 16.75f)
                    lineTo(4.29f, 18.29f)
                    curveTo(4.196f, 18.383f, 4.122f, 18.494f, 4.071f, 18.615f)
                    curveTo(4.02f, 18.737f, 3.994f, 18.868f, 3.994f, 19.0f)
                    curveTo(3.994f, 19.132f, 4.02f, 19.263f, 4.071f, 19.385f)
                    curveTo(4.122f, 19.506f, 4.196f, 19.617f, 4.29f, 19.71f)
                    curveTo(4.383f, 19.804f, 4.494f, 19.878f, 4.615f, 19.929f)
                    curveTo(4.737f, 19.98f, 4.868f, 20.006f, 5.0f, 20.006f)
                    curveTo(5.132f, 20.006f, 5.263f, 19.98f, 5.385f, 19.929f)
                    curveTo(5.506f, 19.878f, 5.617f, 19.804f, 5.71f, 19.71f)
                    lineTo(7.55f, 17.86f)
                    lineTo(9.06f, 16.36f)
                    lineTo(10.71f, 14.7f)
                    close()
                    // This second subpath winds opposite to the outer contour, so under the
                    // default non-zero fill it cuts a hole inside the outline. At x = 12 the outer
                    // edge is at y = 5 and this edge at y = 7, which leaves a stroke 2 units
                    // thick.
                    moveTo(6.49f, 14.7f)
                    curveTo(5.597f, 13.91f, 4.817f, 13.002f, 4.17f, 12.0f)
                    curveTo(5.73f, 9.59f, 8.59f, 7.0f, 12.0f, 7.0f)
                    curveTo(12.643f, 7.002f, 13.282f, 7.093f, 13.9f, 7.27f)
                    curveTo(14.24f, 7.374f, 14.574f, 7.497f, 14.9f, 7.64f)
                    lineTo(13.29f, 9.3f)
                    curveTo(12.936f, 9.129f, 12.552f, 9.027f, 12.16f, 9.0f)
                    horizontalLineTo(12.0f)
                    // This is a quarter arc of radius 3 around (12, 12), from (12, 9) to (9, 12).
                    // The area on the centre side of the arc lies outside the hole and stays
                    // filled.
                    curveTo(11.204f, 9.0f, 10.441f, 9.316f, 9.879f, 9.879f)
                    curveTo(9.316f, 10.441f, 9.0f, 11.204f, 9.0f, 12.0f)
                    curveTo(8.996f, 12.053f, 8.996f, 12.107f, 9.0f, 12.16f)
                    curveTo(9.021f, 12.551f, 9.116f, 12.935f, 9.28f, 13.29f)
                    lineTo(7.28f, 15.29f)
                    curveTo(7.006f, 15.104f, 6.742f, 14.904f, 6.49f, 14.69f)
                    verticalLineTo(14.7f)
                    close()
                }
            }
        }.build()

        // The !! is required because Kotlin cannot smart-cast a mutable top-level var, even right
        // after assigning it.
        return _eyeOff!!
    }

/**
 * This is the backing cache for EyeOff. The annotation silences the naming inspection that the
 * leading underscore would trigger.
 */
@Suppress("ObjectPropertyName")
private var _eyeOff: ImageVector? = null
