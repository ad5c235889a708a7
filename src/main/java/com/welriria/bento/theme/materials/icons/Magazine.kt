/*
 * Builds a 24 by 24 dp vector icon from four opaque black filled paths in one group, and caches it
 * in a private file-level field so the paths are assembled only once. The first and third paths
 * are closed bands about 2 units wide, spanning x 2 to 13 and x 11 to 22. The second and fourth
 * are outlined shapes with cut-out interiors. Each pair is a mirror image about x = 12, and all
 * four overlap in the strip from x 11 to 13.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The first read builds the ImageVector and stores it in _magazine, and every later read returns
 * that same instance, so repeated reads skip all the path building below.
 */
val Magazine: ImageVector
    get() {
        // A non-null field means the vector was already built; the !! is needed because Kotlin
        // cannot smart-cast a mutable top-level var after a null check.
        if (_magazine != null) {
            return _magazine!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at default size;
        // every coordinate below lies inside 0..24.
        _magazine = ImageVector.Builder(
            name = "Magazine",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group is created with no transform, so it only keeps the four paths together in
            // drawing order, with later paths painted over earlier ones; because every fill is
            // opaque black, the overlapping strip at x 11 to 13 draws no darker.
            group {
                // The stroke is null on every path here, so the stroke width, cap, join and miter
                // values have no visible effect; only the fill and the fill type shape the result.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traces a closed band starting at the bottom of x = 12: a bottom curve to x
                    // 2, up the outer edge x = 2 to y 7, out over a small rounded tab, down the
                    // inner edge x = 4 to y 19.61, across to x 11, up to a rounded top at y 6, and
                    // down x = 13 back to the start.
                    moveTo(12f, 22f)
                    curveTo(11.88f, 22f, 11.75f, 21.98f, 11.63f, 21.93f)
                    curveTo(8.97f, 20.87f, 6.03f, 20.87f, 3.37f, 21.93f)
                    curveTo(3.06f, 22.05f, 2.71f, 22.01f, 2.44f, 21.83f)
                    curveTo(2.17f, 21.64f, 2f, 21.33f, 2f, 21f)
                    verticalLineTo(7f)
                    curveTo(2f, 6.59f, 2.25f, 6.22f, 2.63f, 6.07f)
                    curveTo(3.22f, 5.83f, 3.8f, 5.71f, 4.36f, 5.6f)
                    lineTo(4.74f, 5.52f)
                    // These two curves round off the tip of the tab that reaches from x 4 toward x
                    // 6 between y 5.5 and 7.5.
                    curveTo(5.28f, 5.4f, 5.81f, 5.75f, 5.93f, 6.29f)
                    curveTo(6.05f, 6.83f, 5.7f, 7.36f, 5.16f, 7.48f)
                    lineTo(4.76f, 7.56f)
                    curveTo(4.5f, 7.61f, 4.25f, 7.67f, 4f, 7.73f)
                    verticalLineTo(19.61f)
                    curveTo(6.29f, 18.97f, 8.71f, 18.97f, 11f, 19.61f)
                    verticalLineTo(7f)
                    curveTo(11f, 6.45f, 11.45f, 6f, 12f, 6f)
                    curveTo(12.55f, 6f, 13f, 6.45f, 13f, 7f)
                    verticalLineTo(21f)
                    curveTo(13f, 21.33f, 12.84f, 21.64f, 12.56f, 21.83f)
                    curveTo(12.39f, 21.94f, 12.2f, 22f, 12f, 22f)
                    close()
                }
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer contour runs from the bottom at x 12 to (4, 16.5), up x = 4 to y
                    // 3, across to (13, 7.24) and down x = 13 to y 21; its signed area is
                    // positive, which sets the winding that the hole below must oppose.
                    moveTo(12f, 22f)
                    curveTo(11.74f, 22f, 11.49f, 21.9f, 11.3f, 21.71f)
                    curveTo(8.85f, 19.29f, 6.61f, 17.83f, 4.81f, 17.48f)
                    curveTo(4.34f, 17.39f, 4f, 16.98f, 4f, 16.5f)
                    verticalLineTo(3f)
                    curveTo(4f, 2.7f, 4.13f, 2.42f, 4.36f, 2.23f)
                    curveTo(4.59f, 2.04f, 4.9f, 1.96f, 5.19f, 2.02f)
                    curveTo(7.56f, 2.48f, 10.23f, 4.08f, 12.7f, 6.53f)
                    curveTo(12.89f, 6.72f, 13f, 6.97f, 13f, 7.24f)
                    verticalLineTo(21f)
                    curveTo(13f, 21.4f, 12.76f, 21.77f, 12.38f, 21.92f)
                    curveTo(12.26f, 21.97f, 12.13f, 22f, 12f, 22f)
                    close()
                    // The inner subpath (6, 15.72) → (11, 18.72) → (11, 7.66) → (6, 4.32) winds
                    // opposite to the outer contour (its signed area is negative). Under NonZero
                    // the winding numbers therefore cancel inside it and it becomes a hole.
                    // Reversing its point order would fill it solid.
                    moveTo(6f, 15.72f)
                    curveTo(7.54f, 16.2f, 9.21f, 17.2f, 11f, 18.72f)
                    verticalLineTo(7.66f)
                    curveTo(9.32f, 6.06f, 7.59f, 4.91f, 6f, 4.32f)
                    verticalLineTo(15.72f)
                    close()
                }
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // This path mirrors the first one about x = 12 (x becomes 24 − x), but it
                    // starts at (21, 22) instead of at the spine. Its band spans x 11 to 22, with
                    // the tab near x 18 to 20.
                    moveTo(21f, 22f)
                    curveTo(20.88f, 22f, 20.75f, 21.98f, 20.63f, 21.93f)
                    curveTo(17.97f, 20.87f, 15.03f, 20.87f, 12.37f, 21.93f)
                    curveTo(12.06f, 22.05f, 11.71f, 22.01f, 11.44f, 21.83f)
                    curveTo(11.17f, 21.64f, 11f, 21.33f, 11f, 21f)
                    verticalLineTo(7f)
                    curveTo(11f, 6.45f, 11.45f, 6f, 12f, 6f)
                    curveTo(12.55f, 6f, 13f, 6.45f, 13f, 7f)
                    verticalLineTo(19.61f)
                    curveTo(15.29f, 18.97f, 17.71f, 18.97f, 20f, 19.61f)
                    verticalLineTo(7.73f)
                    curveTo(19.76f, 7.67f, 19.5f, 7.62f, 19.24f, 7.56f)
                    lineTo(18.84f, 7.48f)
                    curveTo(18.3f, 7.36f, 17.96f, 6.83f, 18.07f, 6.29f)
                    curveTo(18.19f, 5.75f, 18.72f, 5.41f, 19.26f, 5.52f)
                    lineTo(19.64f, 5.6f)
                    curveTo(20.2f, 5.71f, 20.77f, 5.83f, 21.37f, 6.07f)
                    curveTo(21.75f, 6.22f, 22f, 6.59f, 22f, 7f)
                    verticalLineTo(21f)
                    curveTo(22f, 21.33f, 21.84f, 21.64f, 21.56f, 21.83f)
                    curveTo(21.39f, 21.94f, 21.2f, 22f, 21f, 22f)
                    close()
                }
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Mirror of the second path about x = 12: the outer contour spans x 11 to 20
                    // and reaches its top near (19, 2).
                    moveTo(12f, 22f)
                    curveTo(11.87f, 22f, 11.74f, 21.97f, 11.62f, 21.92f)
                    curveTo(11.25f, 21.76f, 11f, 21.4f, 11f, 21f)
                    verticalLineTo(7.24f)
                    curveTo(11f, 6.97f, 11.11f, 6.72f, 11.3f, 6.53f)
                    curveTo(13.77f, 4.08f, 16.44f, 2.47f, 18.81f, 2.02f)
                    curveTo(19.1f, 1.96f, 19.4f, 2.04f, 19.64f, 2.23f)
                    curveTo(19.87f, 2.42f, 20f, 2.7f, 20f, 3f)
                    verticalLineTo(16.5f)
                    curveTo(20f, 16.98f, 19.66f, 17.39f, 19.19f, 17.48f)
                    curveTo(17.39f, 17.83f, 15.15f, 19.29f, 12.7f, 21.71f)
                    curveTo(12.51f, 21.9f, 12.25f, 22f, 12f, 22f)
                    close()
                    // This hole subpath mirrors the one spanning x 6 to 11 and again winds
                    // opposite to its outer contour (signed areas about −112 against +260), so
                    // NonZero leaves it unfilled.
                    moveTo(13f, 7.66f)
                    verticalLineTo(18.72f)
                    curveTo(14.79f, 17.2f, 16.46f, 16.2f, 18f, 15.72f)
                    verticalLineTo(4.32f)
                    curveTo(16.41f, 4.91f, 14.68f, 6.06f, 13f, 7.66f)
                    close()
                }
            }
        }.build()

        // The field is non-null here because it was assigned just above.
        return _magazine!!
    }

/**
 * Backing cache for Magazine; it stays null until the getter's first read and nothing in this file
 * resets it.
 */
private var _magazine: ImageVector? = null
