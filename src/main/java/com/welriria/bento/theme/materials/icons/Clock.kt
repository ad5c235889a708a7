/*
 * Lazily builds a clock icon as a Compose ImageVector on the first read of the Clock getter and
 * stores it in a private file-level field that later reads return directly. Two filled paths in a
 * 24 by 24 viewport make up the drawing: a ring of outer radius 10 and inner radius 8 around (12,
 * 12), and one outline for the hands.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Clock outline icon with its hands.
 * ImageVector cached after first access.
 */
public val Clock: ImageVector
    get() {
        if (_clock != null) return _clock!!
        _clock = ImageVector.Builder(
            name = "Clock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Outer ring — the inner circle winds the opposite way, leaving it hollow.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12f, 22f)
                // Each quarter arc places its control points 5.51 from its endpoints on a radius
                // of 10, the usual 0.551 × radius cubic approximation of a circle. The inner ring
                // uses 4.41 for radius 8.
                curveTo(6.49f, 22f, 2f, 17.51f, 2f, 12f)
                curveTo(2f, 6.49f, 6.49f, 2f, 12f, 2f)
                curveTo(17.51f, 2f, 22f, 6.49f, 22f, 12f)
                curveTo(22f, 17.51f, 17.51f, 22f, 12f, 22f)
                close()
                moveTo(12f, 4f)
                curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
                curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
                curveTo(16.41f, 20f, 20f, 16.41f, 20f, 12f)
                curveTo(20f, 7.59f, 16.41f, 4f, 12f, 4f)
                close()
            }
            // Hands — from 12 o'clock down to the center, then towards the lower right.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The hands are a single closed outline of a band 2 units wide, between x = 11 and
                // x = 13 on the vertical part. Rounded caps of radius 1 end the band at the top
                // (6.48 − 5.48) and at the diagonal's end.
                moveTo(15.01f, 16.05f)
                curveTo(14.75f, 16.05f, 14.49f, 15.95f, 14.30f, 15.75f)
                lineTo(11.29f, 12.7f)
                curveTo(11.10f, 12.51f, 11f, 12.26f, 11f, 12f)
                verticalLineTo(6.48f)
                curveTo(11f, 5.93f, 11.45f, 5.48f, 12f, 5.48f)
                curveTo(12.55f, 5.48f, 13f, 5.93f, 13f, 6.48f)
                verticalLineTo(11.59f)
                lineTo(15.73f, 14.35f)
                curveTo(16.12f, 14.74f, 16.11f, 15.38f, 15.73f, 15.76f)
                curveTo(15.53f, 15.95f, 15.28f, 16.05f, 15.03f, 16.05f)
                horizontalLineTo(15.01f)
                close()
            }
        }.build()
        return _clock!!
    }

private var _clock: ImageVector? = null
