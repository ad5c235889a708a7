/*
 * Declares a 24 by 24 vector icon as a lazily built top-level property, drawn from six filled
 * black paths. The getter checks the private cache `_funpark`, runs the `ImageVector.Builder` only
 * when the cache is null, stores the result, and returns it. Later reads skip the builder and
 * return the same instance.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A getter without a backing field, so every read goes through the cache check below instead of
 * holding a value of its own.
 */
val Funpark: ImageVector
    get() {
        // The builder only runs on the first read, or again if the cache is ever null.
        if (_funpark != null) {
            // The `!!` is needed because Kotlin does not smart-cast a mutable top-level `var`
            // after a null check.
            return _funpark!!
        }
        // Default size and viewport are both 24, so one path unit maps to one dp at default size;
        // for example, the point (12, 21) draws at 12dp right and 21dp down.
        _funpark = Builder(name = "Funpark", defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
            24.0f).apply {
            // The group has no transform or clip, so it only collects the paths; they paint in
            // order, later ones on top.
            group {
                // Opaque black fill (alpha byte FF) with a null stroke, so the stroke width, cap,
                // join and miter given here leave no visible mark. The other five paths repeat
                // these settings.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
                    // Outlines a U-shaped band: an outer arc from x 4.06 to 19.94 bottoming at y
                    // 21, and an inner arc from 6 to 18 bottoming at 19. Posts at x 2–4 and 20–22
                    // run from y 12 to 22. Curves whose control points sit 0.55 from a corner
                    // approximate radius-1 round corners.
                    moveTo(21.0f, 22.0f)
                    curveTo(20.45f, 22.0f, 20.0f, 21.55f, 20.0f, 21.0f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(19.94f)
                    curveTo(19.48f, 18.05f, 16.22f, 21.0f, 12.0f, 21.0f)
                    curveTo(7.78f, 21.0f, 4.52f, 18.05f, 4.06f, 14.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(21.0f)
                    curveTo(4.0f, 21.55f, 3.55f, 22.0f, 3.0f, 22.0f)
                    curveTo(2.45f, 22.0f, 2.0f, 21.55f, 2.0f, 21.0f)
                    verticalLineTo(13.0f)
                    curveTo(2.0f, 12.45f, 2.45f, 12.0f, 3.0f, 12.0f)
                    horizontalLineTo(5.0f)
                    curveTo(5.55f, 12.0f, 6.0f, 12.45f, 6.0f, 13.0f)
                    curveTo(6.0f, 16.42f, 8.58f, 19.0f, 12.0f, 19.0f)
                    curveTo(15.42f, 19.0f, 18.0f, 16.42f, 18.0f, 13.0f)
                    curveTo(18.0f, 12.45f, 18.45f, 12.0f, 19.0f, 12.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.55f, 12.0f, 22.0f, 12.45f, 22.0f, 13.0f)
                    verticalLineTo(21.0f)
                    curveTo(22.0f, 21.55f, 21.55f, 22.0f, 21.0f, 22.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
                    // A diagonal bar about two units wide from near (5, 8) to near (14, 17),
                    // rounded at both ends.
                    moveTo(13.71f, 17.27f)
                    curveTo(13.63f, 17.27f, 13.56f, 17.27f, 13.48f, 17.24f)
                    curveTo(12.83f, 17.09f, 12.11f, 16.69f, 11.65f, 16.22f)
                    lineTo(5.86f, 10.42f)
                    curveTo(5.38f, 9.94f, 5.07f, 9.33f, 4.95f, 8.65f)
                    curveTo(4.86f, 8.11f, 5.22f, 7.59f, 5.76f, 7.49f)
                    curveTo(6.3f, 7.39f, 6.82f, 7.76f, 6.92f, 8.3f)
                    curveTo(6.97f, 8.58f, 7.09f, 8.81f, 7.28f, 9.0f)
                    lineTo(13.06f, 14.8f)
                    curveTo(13.26f, 15.0f, 13.66f, 15.22f, 13.94f, 15.29f)
                    curveTo(14.48f, 15.42f, 14.81f, 15.96f, 14.69f, 16.49f)
                    curveTo(14.58f, 16.95f, 14.17f, 17.26f, 13.72f, 17.26f)
                    // A 0.01 step that joins the end of the last curve back onto the start point
                    // before closing.
                    lineTo(13.71f, 17.27f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
                    // A bent stroke that climbs from about (11, 15) through (13.5, 10) and a
                    // vertical run at x 14.3–16.3, then out to a rounded tip near (19.7, 6.5).
                    moveTo(11.05f, 14.89f)
                    curveTo(10.86f, 14.89f, 10.67f, 14.84f, 10.5f, 14.72f)
                    curveTo(10.04f, 14.41f, 9.92f, 13.79f, 10.22f, 13.33f)
                    lineTo(12.11f, 10.49f)
                    curveTo(12.41f, 10.05f, 13.0f, 9.91f, 13.46f, 10.19f)
                    lineTo(13.58f, 10.26f)
                    curveTo(13.8f, 10.39f, 13.99f, 10.31f, 14.06f, 10.26f)
                    curveTo(14.13f, 10.22f, 14.3f, 10.09f, 14.3f, 9.84f)
                    verticalLineTo(7.48f)
                    curveTo(14.3f, 7.18f, 14.44f, 6.89f, 14.68f, 6.7f)
                    curveTo(14.92f, 6.51f, 15.23f, 6.44f, 15.53f, 6.51f)
                    lineTo(17.18f, 6.89f)
                    lineTo(18.29f, 5.78f)
                    curveTo(18.68f, 5.39f, 19.31f, 5.39f, 19.7f, 5.78f)
                    curveTo(20.09f, 6.17f, 20.09f, 6.8f, 19.7f, 7.19f)
                    lineTo(18.2f, 8.69f)
                    curveTo(17.96f, 8.93f, 17.6f, 9.03f, 17.27f, 8.96f)
                    lineTo(16.31f, 8.74f)
                    verticalLineTo(9.84f)
                    curveTo(16.31f, 10.75f, 15.84f, 11.55f, 15.05f, 12.0f)
                    curveTo(14.51f, 12.31f, 13.9f, 12.4f, 13.32f, 12.27f)
                    lineTo(11.88f, 14.43f)
                    curveTo(11.69f, 14.72f, 11.37f, 14.88f, 11.05f, 14.88f)
                    // Lifts the end from 14.88 to 14.89 so the outline closes on its start point.
                    verticalLineTo(14.89f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
                    // A short bar from x 8.5 to 13.5 between y 5 and 7.5, with a slanted left part
                    // and a round right end.
                    moveTo(12.5f, 7.5f)
                    horizontalLineTo(11.0f)
                    curveTo(10.89f, 7.5f, 10.79f, 7.48f, 10.68f, 7.45f)
                    lineTo(9.18f, 6.95f)
                    curveTo(8.66f, 6.78f, 8.37f, 6.21f, 8.55f, 5.68f)
                    curveTo(8.72f, 5.16f, 9.29f, 4.87f, 9.81f, 5.05f)
                    lineTo(11.16f, 5.5f)
                    horizontalLineTo(12.5f)
                    curveTo(13.05f, 5.5f, 13.5f, 5.95f, 13.5f, 6.5f)
                    curveTo(13.5f, 7.05f, 13.05f, 7.5f, 12.5f, 7.5f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
                    // An angled shape that rises from about (8.5, 12.4) to (11, 7.8), then turns
                    // right and down to about (13.4, 10).
                    moveTo(8.55f, 12.43f)
                    curveTo(8.34f, 12.43f, 8.13f, 12.37f, 7.96f, 12.23f)
                    curveTo(7.52f, 11.9f, 7.42f, 11.28f, 7.75f, 10.83f)
                    lineTo(9.78f, 8.09f)
                    curveTo(10.07f, 7.7f, 10.6f, 7.57f, 11.03f, 7.79f)
                    lineTo(12.92f, 8.74f)
                    curveTo(13.41f, 8.99f, 13.61f, 9.59f, 13.37f, 10.08f)
                    curveTo(13.12f, 10.57f, 12.52f, 10.77f, 12.03f, 10.53f)
                    lineTo(10.89f, 9.96f)
                    lineTo(9.36f, 12.03f)
                    curveTo(9.16f, 12.3f, 8.86f, 12.44f, 8.56f, 12.44f)
                    lineTo(8.55f, 12.43f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero) {
                    // Two closed subpaths. The outer capsule, spanning x 12.19–16.55 and y
                    // 2.01–6.84, is traced bottom, left, top, right. The inner capsule, at x
                    // 14.19–14.56 and y 4–4.85, runs the opposite way. Under the NonZero rule the
                    // opposite windings cancel, so the inner region stays unfilled as a hole.
                    moveTo(14.37f, 6.84f)
                    curveTo(13.17f, 6.84f, 12.19f, 5.86f, 12.19f, 4.66f)
                    verticalLineTo(4.19f)
                    curveTo(12.19f, 2.99f, 13.17f, 2.01f, 14.37f, 2.01f)
                    curveTo(15.57f, 2.01f, 16.55f, 2.99f, 16.55f, 4.19f)
                    verticalLineTo(4.66f)
                    curveTo(16.55f, 5.86f, 15.57f, 6.84f, 14.37f, 6.84f)
                    close()
                    // The `moveTo` after `close()` starts the hole's subpath without drawing a
                    // connecting line.
                    moveTo(14.37f, 4.0f)
                    curveTo(14.27f, 4.0f, 14.19f, 4.08f, 14.19f, 4.18f)
                    verticalLineTo(4.65f)
                    curveTo(14.19f, 4.85f, 14.56f, 4.85f, 14.56f, 4.65f)
                    verticalLineTo(4.18f)
                    curveTo(14.56f, 4.08f, 14.48f, 4.0f, 14.38f, 4.0f)
                    horizontalLineTo(14.37f)
                    close()
                }
            }
        }
        .build()
        return _funpark!!
    }

/**
 * The cache behind `Funpark`; it is null until the first read, and because it is private, only
 * that getter assigns it.
 */
private var _funpark: ImageVector? = null
