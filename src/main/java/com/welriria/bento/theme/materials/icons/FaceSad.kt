/*
 * Builds a 24 by 24 black vector face and caches it in a private top-level field. Only the first
 * read of FaceSad runs the builder, and later reads return the stored instance. Four filled paths,
 * drawn from cubic curves in viewport units, make a ring, two eyes and a mouth band.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val FaceSad: ImageVector
    get() {
        if (_faceSad != null) {
            return _faceSad!!
        }
        _faceSad = ImageVector.Builder(
            name = "FaceSad",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // These are an outer circle of radius 10 and an inner circle of radius 8, both centred
            // on (12, 12). They wind in opposite directions, so the non-zero fill leaves a ring 2
            // units thick. Control points sit 5.51 and 4.41 from their anchors, about 0.55 times
            // the radius, the usual cubic fit for a quarter circle (12 − 5.51 = 6.49).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(12.0f, 22.0f)
                curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                curveTo(2.0f, 6.49f, 6.49f, 2.0f, 12.0f, 2.0f)
                curveTo(17.51f, 2.0f, 22.0f, 6.49f, 22.0f, 12.0f)
                curveTo(22.0f, 17.51f, 17.51f, 22.0f, 12.0f, 22.0f)
                close()
                moveTo(12.0f, 4.0f)
                curveTo(7.59f, 4.0f, 4.0f, 7.59f, 4.0f, 12.0f)
                curveTo(4.0f, 16.41f, 7.59f, 20.0f, 12.0f, 20.0f)
                curveTo(16.41f, 20.0f, 20.0f, 16.41f, 20.0f, 12.0f)
                curveTo(20.0f, 7.59f, 16.41f, 4.0f, 12.0f, 4.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // The left eye is a 2 unit wide capsule from y 8 to 11, with radius 1 ends joined
                // by a straight run from y 9 to 10. The next path repeats it 4 units to the right.
                moveTo(10.0f, 11.0f)
                curveTo(9.45f, 11.0f, 9.0f, 10.55f, 9.0f, 10.0f)
                verticalLineTo(9.0f)
                curveTo(9.0f, 8.45f, 9.45f, 8.0f, 10.0f, 8.0f)
                curveTo(10.55f, 8.0f, 11.0f, 8.45f, 11.0f, 9.0f)
                verticalLineTo(10.0f)
                curveTo(11.0f, 10.55f, 10.55f, 11.0f, 10.0f, 11.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(14.0f, 11.0f)
                curveTo(13.45f, 11.0f, 13.0f, 10.55f, 13.0f, 10.0f)
                verticalLineTo(9.0f)
                curveTo(13.0f, 8.45f, 13.45f, 8.0f, 14.0f, 8.0f)
                curveTo(14.55f, 8.0f, 15.0f, 8.45f, 15.0f, 9.0f)
                verticalLineTo(10.0f)
                curveTo(15.0f, 10.55f, 14.55f, 11.0f, 14.0f, 11.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000))) {
                // The mouth band's middle edges (y 13.01 and 15) sit above its ends (near y 13.59
                // and 15.42), so it bows upward. Its ends are rounded near x 8.6 and 15.4.
                moveTo(14.5f, 15.5f)
                curveTo(14.37f, 15.5f, 14.23f, 15.47f, 14.1f, 15.42f)
                curveTo(14.1f, 15.42f, 13.11f, 15.0f, 12.0f, 15.0f)
                curveTo(10.89f, 15.0f, 9.91f, 15.41f, 9.9f, 15.42f)
                curveTo(9.4f, 15.63f, 8.81f, 15.4f, 8.59f, 14.9f)
                curveTo(8.37f, 14.39f, 8.6f, 13.81f, 9.11f, 13.59f)
                curveTo(9.16f, 13.57f, 10.47f, 13.01f, 12.01f, 13.01f)
                curveTo(13.55f, 13.01f, 14.85f, 13.57f, 14.91f, 13.59f)
                curveTo(15.42f, 13.81f, 15.65f, 14.4f, 15.43f, 14.91f)
                curveTo(15.27f, 15.29f, 14.9f, 15.51f, 14.51f, 15.51f)
                lineTo(14.5f, 15.5f)
                close()
            }
        }.build()

        // The !! is required because a mutable top-level var cannot be smart-cast, even right
        // after assignment.
        return _faceSad!!
    }

@Suppress("ObjectPropertyName")
private var _faceSad: ImageVector? = null
