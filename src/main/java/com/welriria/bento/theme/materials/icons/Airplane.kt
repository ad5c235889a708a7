/*
 * Exposes the vector registered under the name "Airplane" as a lazily built ImageVector. On first
 * read the getter builds it with ImageVector.Builder and stores it in the private _airplane field,
 * and later reads return that stored instance. The drawing is one filled path of two closed
 * contours on a 24 by 24 viewport, wound in opposite directions so the area between them is
 * painted and the interior is left empty.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Airplane: ImageVector
    get() {
        // A non-null field means the build already ran; the !! is needed because a mutable
        // top-level var cannot be smart-cast after the null check.
        if (_airplane != null) return _airplane!!
        // 24 dp over a 24-unit viewport maps one path unit to one dp at default size, so drawn at
        // 48 dp each unit becomes 2 dp.
        _airplane = Builder(
            name = "Airplane",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EmptyPath is the default clipPathData for group, so this group clips nothing and
            // only wraps the path.
            group(
                clipPathData = EmptyPath,
            ) {
                // Because stroke is null, the stroke width, cap, join and miter settings have no
                // visible effect, and only the NonZero fill paints.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Outer contour, clockwise on screen: leftward along the bottom from x 14.85
                    // to 9.15, up the left side, over the top arc at y 2.0, then down the right
                    // side.
                    moveTo(14.85f, 22.0f)
                    horizontalLineTo(9.15f)
                    curveTo(7.69f, 22.0f, 6.5f, 20.81f, 6.5f, 19.35f)
                    curveTo(6.5f, 18.09f, 7.4f, 17.0f, 8.63f, 16.75f)
                    lineTo(9.0f, 16.68f)
                    verticalLineTo(14.99f)
                    lineTo(4.65f, 14.97f)
                    curveTo(3.95f, 14.98f, 3.29f, 14.71f, 2.78f, 14.21f)
                    curveTo(2.27f, 13.71f, 1.99f, 13.05f, 1.99f, 12.34f)
                    curveTo(1.99f, 11.08f, 2.88f, 10.0f, 4.12f, 9.76f)
                    lineTo(8.99f, 8.81f)
                    verticalLineTo(5.0f)
                    curveTo(8.99f, 3.35f, 10.34f, 2.0f, 11.99f, 2.0f)
                    curveTo(13.64f, 2.0f, 14.99f, 3.35f, 14.99f, 5.0f)
                    verticalLineTo(8.81f)
                    lineTo(19.85f, 9.76f)
                    curveTo(21.09f, 10.0f, 21.99f, 11.09f, 21.99f, 12.36f)
                    curveTo(21.99f, 13.82f, 20.8f, 15.01f, 19.34f, 15.01f)
                    horizontalLineTo(14.99f)
                    verticalLineTo(16.69f)
                    lineTo(15.36f, 16.76f)
                    curveTo(16.59f, 17.01f, 17.49f, 18.1f, 17.49f, 19.36f)
                    curveTo(17.49f, 20.82f, 16.3f, 22.01f, 14.84f, 22.01f)
                    lineTo(14.85f, 22.0f)
                    close()
                    // Inner contour, traced the other way (starting rightward along y 13.0), so
                    // under NonZero its winding cancels the outer one and the enclosed area stays
                    // unfilled. The wall between the two contours is about 2 units wide, e.g. x
                    // 8.99 to 11.02 on the upper left side.
                    moveTo(4.64f, 12.98f)
                    lineTo(10.0f, 13.0f)
                    curveTo(10.55f, 13.0f, 11.0f, 13.45f, 11.0f, 14.0f)
                    verticalLineTo(17.5f)
                    curveTo(11.0f, 17.98f, 10.66f, 18.39f, 10.2f, 18.48f)
                    lineTo(9.03f, 18.71f)
                    curveTo(8.73f, 18.77f, 8.51f, 19.04f, 8.51f, 19.35f)
                    curveTo(8.51f, 19.71f, 8.8f, 20.0f, 9.16f, 20.0f)
                    horizontalLineTo(14.86f)
                    curveTo(15.22f, 20.0f, 15.51f, 19.71f, 15.51f, 19.35f)
                    curveTo(15.51f, 19.04f, 15.29f, 18.77f, 14.99f, 18.71f)
                    lineTo(13.82f, 18.48f)
                    curveTo(13.35f, 18.39f, 13.02f, 17.98f, 13.02f, 17.5f)
                    verticalLineTo(14.0f)
                    curveTo(13.02f, 13.45f, 13.47f, 13.0f, 14.02f, 13.0f)
                    horizontalLineTo(19.37f)
                    curveTo(19.73f, 13.0f, 20.02f, 12.71f, 20.02f, 12.35f)
                    curveTo(20.02f, 12.04f, 19.8f, 11.78f, 19.5f, 11.72f)
                    lineTo(13.83f, 10.61f)
                    curveTo(13.36f, 10.52f, 13.02f, 10.11f, 13.02f, 9.63f)
                    verticalLineTo(5.0f)
                    curveTo(13.02f, 4.45f, 12.57f, 4.0f, 12.02f, 4.0f)
                    curveTo(11.47f, 4.0f, 11.02f, 4.45f, 11.02f, 5.0f)
                    verticalLineTo(9.63f)
                    curveTo(11.02f, 10.11f, 10.68f, 10.52f, 10.21f, 10.61f)
                    lineTo(4.53f, 11.72f)
                    curveTo(4.24f, 11.78f, 4.02f, 12.04f, 4.02f, 12.34f)
                    curveTo(4.02f, 12.51f, 4.09f, 12.67f, 4.21f, 12.79f)
                    curveTo(4.33f, 12.91f, 4.49f, 12.97f, 4.65f, 12.97f)
                    lineTo(4.64f, 12.98f)
                    close()
                }
            }
        }.build()
        // Reads back the instance stored by the assignment above.
        return _airplane!!
    }

/**
 * Cache for the Airplane getter; null until the first read builds the vector.
 */
private var _airplane: ImageVector? = null
