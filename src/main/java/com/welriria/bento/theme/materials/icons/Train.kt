/*
 * Lazily builds a 24 by 24 vector icon the first time the top-level Train property is read, then
 * keeps it in the file-private _train cache. Every later read returns that same ImageVector
 * instead of rebuilding it. The drawing is eight opaque black filled paths inside one group, all
 * using the NonZero fill rule. Two of these paths hold a second, oppositely wound subpath, which
 * leaves a hollow ring rather than a solid shape.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Cached after the first build.
private var _train: ImageVector? = null

/**
 * Because this is a getter rather than an initializer, the vector is built on first access and not
 * when the file's class is loaded.
 */
val Train: ImageVector
    get() {
        // The `!!` is needed because _train is a mutable top-level var, and Kotlin will not
        // smart-cast it after the null check.
        if (_train != null) return _train!!

        // Default size and viewport are both 24, so one path unit equals one dp at the default
        // size. Every coordinate below lies within 0 to 24.
        _train = ImageVector.Builder(
            name = "Train",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The clip path list is empty, so the group clips nothing and only gathers the paths.
            group(
                clipPathData = PathData {}
            ) {
                // Opaque black fill with no stroke. Each shape's visible thickness therefore comes
                // only from its filled area.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer contour of the body, spanning x 5 to 19 and y about 1.74 to 18.02. The
                    // final verticalLineTo steps from 18.02 back to 18 so that close() meets the
                    // start point (13.51, 18).
                    moveTo(13.51f, 18f)
                    horizontalLineTo(10.48f)
                    curveTo(7.46f, 18f, 5f, 15.83f, 5f, 13.17f)
                    verticalLineTo(6.77f)
                    curveTo(5f, 5.41f, 6.02f, 3.53f, 7.64f, 2.85f)
                    curveTo(10.36f, 1.74f, 13.65f, 1.75f, 16.35f, 2.85f)
                    curveTo(17.98f, 3.54f, 18.99f, 5.42f, 19f, 6.77f)
                    verticalLineTo(13.18f)
                    curveTo(19f, 15.85f, 16.54f, 18.02f, 13.51f, 18.02f)
                    verticalLineTo(18f)
                    close()
                    // Inner contour, running left across the top, down, right along the bottom,
                    // and up. That is the opposite direction to the outer contour, so NonZero
                    // leaves it unfilled. The body becomes a ring with 2-unit walls, for example
                    // outer left x=5 and inner left x=7.
                    moveTo(12f, 4f)
                    curveTo(10.76f, 4f, 9.52f, 4.24f, 8.4f, 4.69f)
                    curveTo(7.59f, 5.03f, 7f, 6.17f, 7f, 6.76f)
                    verticalLineTo(13.16f)
                    curveTo(7f, 14.73f, 8.56f, 16f, 10.49f, 16f)
                    horizontalLineTo(13.52f)
                    curveTo(15.44f, 16f, 17.01f, 14.73f, 17.01f, 13.16f)
                    verticalLineTo(6.77f)
                    curveTo(17.01f, 6.18f, 16.41f, 5.04f, 15.59f, 4.7f)
                    curveTo(14.49f, 4.25f, 13.24f, 4.01f, 12.01f, 4.01f)
                    lineTo(12f, 4f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer contour of a band from x 5 to 19 and y about 4.95 to 12.07. It is
                    // drawn in the same direction as the body's outer contour.
                    moveTo(12f, 12.06f)
                    curveTo(10.59f, 12.06f, 9.18f, 11.91f, 7.83f, 11.6f)
                    curveTo(6.25f, 11.19f, 5.01f, 9.93f, 5f, 8.72f)
                    verticalLineTo(7.39f)
                    curveTo(5f, 6.29f, 6.1f, 5.34f, 7.58f, 5.18f)
                    curveTo(10.52f, 4.95f, 13.47f, 4.95f, 16.39f, 5.18f)
                    curveTo(17.9f, 5.33f, 19.01f, 6.29f, 19f, 7.4f)
                    verticalLineTo(8.72f)
                    curveTo(18.99f, 9.94f, 17.75f, 11.2f, 16.19f, 11.6f)
                    horizontalLineTo(16.17f)
                    curveTo(14.83f, 11.91f, 13.42f, 12.07f, 12f, 12.07f)
                    verticalLineTo(12.06f)
                    close()
                    // Counter-wound inner contour from x 7 to 17, which cuts the band's hole. The
                    // tiny lineTo from (6.99, 7.49) to (7, 7.48) returns to the start before
                    // close().
                    moveTo(7f, 7.48f)
                    verticalLineTo(8.71f)
                    curveTo(7.03f, 8.88f, 7.52f, 9.45f, 8.3f, 9.65f)
                    curveTo(10.67f, 10.19f, 13.31f, 10.2f, 15.7f, 9.65f)
                    curveTo(16.48f, 9.45f, 16.96f, 8.88f, 16.99f, 8.69f)
                    verticalLineTo(7.49f)
                    curveTo(16.9f, 7.4f, 16.62f, 7.22f, 16.2f, 7.18f)
                    curveTo(13.41f, 6.97f, 10.56f, 6.96f, 7.75f, 7.18f)
                    curveTo(7.35f, 7.22f, 7.08f, 7.4f, 6.99f, 7.49f)
                    lineTo(7f, 7.48f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Slanted bar from the point (8, 22) up to about (10, 16.5). Its end curves
                    // round both tips.
                    moveTo(8f, 22f)
                    curveTo(7.84f, 22f, 7.68f, 21.96f, 7.53f, 21.88f)
                    curveTo(7.04f, 21.62f, 6.85f, 21.02f, 7.11f, 20.53f)
                    lineTo(9.11f, 16.74f)
                    curveTo(9.37f, 16.25f, 9.97f, 16.07f, 10.46f, 16.32f)
                    curveTo(10.95f, 16.58f, 11.14f, 17.18f, 10.88f, 17.67f)
                    lineTo(8.88f, 21.46f)
                    curveTo(8.7f, 21.8f, 8.35f, 21.99f, 7.99f, 21.99f)
                    lineTo(8f, 22f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Mirror image of the previous bar about x=12. For example, the start x of 8
                    // becomes 16, and 10.46 becomes 13.53.
                    moveTo(16f, 22f)
                    curveTo(15.64f, 22f, 15.29f, 21.81f, 15.11f, 21.47f)
                    lineTo(13.11f, 17.68f)
                    curveTo(12.85f, 17.19f, 13.04f, 16.59f, 13.53f, 16.33f)
                    curveTo(14.02f, 16.07f, 14.62f, 16.26f, 14.88f, 16.75f)
                    lineTo(16.88f, 20.54f)
                    curveTo(17.14f, 21.03f, 16.95f, 21.63f, 16.46f, 21.89f)
                    curveTo(16.31f, 21.97f, 16.15f, 22.01f, 15.99f, 22.01f)
                    lineTo(16f, 22f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Horizontal bar from x 8 to 16 and y 19 to 21. Each pair of curves forms a
                    // semicircle of radius 1, centred at (9, 20) and (15, 20).
                    moveTo(15f, 21f)
                    horizontalLineTo(9f)
                    curveTo(8.45f, 21f, 8f, 20.55f, 8f, 20f)
                    curveTo(8f, 19.45f, 8.45f, 19f, 9f, 19f)
                    horizontalLineTo(15f)
                    curveTo(15.55f, 19f, 16f, 19.45f, 16f, 20f)
                    curveTo(16f, 20.55f, 15.55f, 21f, 15f, 21f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // A filled circle of radius 1 centred at (14, 14), approximated by short curve
                    // segments around its edge.
                    moveTo(14f, 15f)
                    curveTo(13.87f, 15f, 13.74f, 14.98f, 13.62f, 14.92f)
                    curveTo(13.5f, 14.87f, 13.39f, 14.8f, 13.29f, 14.71f)
                    curveTo(13.11f, 14.52f, 13f, 14.26f, 13f, 14f)
                    curveTo(13f, 13.87f, 13.03f, 13.74f, 13.08f, 13.62f)
                    curveTo(13.13f, 13.5f, 13.2f, 13.39f, 13.29f, 13.29f)
                    curveTo(13.39f, 13.2f, 13.5f, 13.13f, 13.62f, 13.08f)
                    curveTo(13.98f, 12.92f, 14.43f, 13.01f, 14.71f, 13.29f)
                    curveTo(14.8f, 13.39f, 14.87f, 13.5f, 14.92f, 13.62f)
                    curveTo(14.98f, 13.74f, 15f, 13.87f, 15f, 14f)
                    curveTo(15f, 14.26f, 14.89f, 14.52f, 14.71f, 14.71f)
                    curveTo(14.52f, 14.89f, 14.26f, 15f, 14f, 15f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // A filled circle of radius 1 centred at (10, 14). Together with the previous
                    // circle it sits symmetrically about x=12.
                    moveTo(10f, 15f)
                    curveTo(9.74f, 15f, 9.48f, 14.89f, 9.29f, 14.71f)
                    curveTo(9.11f, 14.52f, 9f, 14.26f, 9f, 14f)
                    curveTo(9f, 13.74f, 9.11f, 13.48f, 9.29f, 13.29f)
                    curveTo(9.57f, 13.01f, 10.01f, 12.92f, 10.38f, 13.08f)
                    curveTo(10.51f, 13.13f, 10.61f, 13.2f, 10.71f, 13.29f)
                    curveTo(10.9f, 13.48f, 11f, 13.74f, 11f, 14f)
                    curveTo(11f, 14.26f, 10.9f, 14.52f, 10.71f, 14.71f)
                    curveTo(10.52f, 14.89f, 10.26f, 15f, 10f, 15f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Vertical bar from x 11 to 13, running from y 5 down to 11.58. Its ends are
                    // rounded with radius 1, centred at (12, 6) and (12, 10.58).
                    moveTo(12f, 11.58f)
                    curveTo(11.45f, 11.58f, 11f, 11.13f, 11f, 10.58f)
                    verticalLineTo(6f)
                    curveTo(11f, 5.45f, 11.45f, 5f, 12f, 5f)
                    curveTo(12.55f, 5f, 13f, 5.45f, 13f, 6f)
                    verticalLineTo(10.58f)
                    curveTo(13f, 11.13f, 12.55f, 11.58f, 12f, 11.58f)
                    close()
                }
            }
        }.build()

        // The cache was just assigned, so this returns the freshly built vector. Later calls leave
        // through the early return instead.
        return _train!!
    }
