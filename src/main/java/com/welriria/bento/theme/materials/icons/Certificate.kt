/*
 * Builds a 24-by-24 vector icon from six black filled paths and caches it, so the getter creates
 * the ImageVector on its first read and returns that same object afterwards. The getter and the
 * private nullable property at the end of the file work as a pair: the property starts null, the
 * getter fills it once, and every later read takes the early return. The paths are separate shapes
 * in one shared coordinate space, so moving one means checking its coordinates against the others.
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
 * A getter rather than a stored value, so nothing is allocated until the icon is first read, and
 * every read after that skips the Builder entirely.
 */
val Certificate: ImageVector
    get() {
        // A non-null field means the build already ran; the !! is needed because Kotlin cannot
        // smart-cast a mutable top-level var after a null check.
        if (_certificate != null) {
            return _certificate!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at default size; drawn
        // at 48.dp, each unit becomes 2 dp and every coordinate below scales with it.
        _certificate = ImageVector.Builder(
            name = "Certificate",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Two circles around (15, 14): the outer one, radius 4, spans x 11 to 19 and the inner
            // one, radius 2, spans 13 to 17. The outer contour runs bottom, left, top, right and
            // the inner one top, left, bottom, right, so their windings are opposite and NonZero
            // leaves the inner disc unfilled, giving a ring 2 units wide; reversing either contour
            // would fill the hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(15f, 18f)
                curveTo(12.79f, 18f, 11f, 16.21f, 11f, 14f)
                curveTo(11f, 11.79f, 12.79f, 10f, 15f, 10f)
                curveTo(17.21f, 10f, 19f, 11.79f, 19f, 14f)
                curveTo(19f, 16.21f, 17.21f, 18f, 15f, 18f)
                close()
                moveTo(15f, 12f)
                curveTo(13.9f, 12f, 13f, 12.9f, 13f, 14f)
                curveTo(13f, 15.1f, 13.9f, 16f, 15f, 16f)
                curveTo(16.1f, 16f, 17f, 15.1f, 17f, 14f)
                curveTo(17f, 12.9f, 16.1f, 12f, 15f, 12f)
                close()
            }
            // Outline of two vertical strips, x 12 to 14 and x 16 to 18, with round tops at y
            // 15.5, joined lower down by a band whose bottom edge rises to a point at (15, 20.75)
            // between them. The strip tops lie inside the ring's lower half, for example (13, 16)
            // is about 2.83 from the ring's centre, so the two black shapes overlap and merge.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17f, 22f)
                curveTo(16.79f, 22f, 16.58f, 21.93f, 16.4f, 21.8f)
                lineTo(15f, 20.75f)
                lineTo(13.6f, 21.8f)
                curveTo(13.3f, 22.03f, 12.89f, 22.06f, 12.55f, 21.89f)
                curveTo(12.21f, 21.72f, 12f, 21.37f, 12f, 21f)
                verticalLineTo(16.5f)
                curveTo(12f, 15.95f, 12.45f, 15.5f, 13f, 15.5f)
                curveTo(13.55f, 15.5f, 14f, 15.95f, 14f, 16.5f)
                verticalLineTo(19f)
                // Between y 18.7 and 19 the contour crosses from the left strip to the right one,
                // with a shallow upward curve between x 14.4 and 15.6.
                lineTo(14.4f, 18.7f)
                curveTo(14.76f, 18.43f, 15.24f, 18.43f, 15.6f, 18.7f)
                lineTo(16f, 19f)
                verticalLineTo(16.5f)
                curveTo(16f, 15.95f, 16.45f, 15.5f, 17f, 15.5f)
                curveTo(17.55f, 15.5f, 18f, 15.95f, 18f, 16.5f)
                verticalLineTo(21f)
                curveTo(18f, 21.38f, 17.79f, 21.72f, 17.45f, 21.89f)
                curveTo(17.31f, 21.96f, 17.16f, 22f, 17f, 22f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One contour draws a frame 2 units thick: outer edge x 2 to 22 and y 3 to 19 with
                // corner radius 3, inner edge x 4 to 20 and y 5 to 17 with radius 1. Its bottom is
                // open from x 11 to about 19.5, the same span as the ring, so the frame leaves the
                // ring and strips uncovered.
                moveTo(10f, 19f)
                horizontalLineTo(5f)
                curveTo(3.35f, 19f, 2f, 17.65f, 2f, 16f)
                verticalLineTo(6f)
                curveTo(2f, 4.35f, 3.35f, 3f, 5f, 3f)
                horizontalLineTo(19f)
                curveTo(20.65f, 3f, 22f, 4.35f, 22f, 6f)
                verticalLineTo(16f)
                // The right side never crosses the bottom: it ends in a round cap near (19.5, 17),
                // which is why the contour then climbs the inside edge instead of running along
                // the bottom.
                curveTo(22f, 17.07f, 21.42f, 18.06f, 20.5f, 18.6f)
                curveTo(20.02f, 18.88f, 19.41f, 18.71f, 19.13f, 18.24f)
                curveTo(18.85f, 17.76f, 19.02f, 17.15f, 19.49f, 16.87f)
                curveTo(19.8f, 16.69f, 19.99f, 16.36f, 19.99f, 16f)
                verticalLineTo(6f)
                curveTo(19.99f, 5.45f, 19.54f, 5f, 18.99f, 5f)
                horizontalLineTo(5f)
                curveTo(4.45f, 5f, 4f, 5.45f, 4f, 6f)
                verticalLineTo(16f)
                curveTo(4f, 16.55f, 4.45f, 17f, 5f, 17f)
                // The bottom-left edge stops at x 10 and ends in a half-circle cap of radius 1
                // that reaches x 11.
                horizontalLineTo(10f)
                curveTo(10.55f, 17f, 11f, 17.45f, 11f, 18f)
                curveTo(11f, 18.55f, 10.55f, 19f, 10f, 19f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Three pill-shaped bars, each 2 units tall with radius 1 end caps and a left edge
                // at x 5: y 7 to 9 runs to x 19 (14 long), y 10 to 12 to x 10 (5 long), y 13 to 15
                // to x 9 (4 long). The two shorter bars end left of x 11, where the ring begins.
                moveTo(18f, 9f)
                horizontalLineTo(6f)
                curveTo(5.45f, 9f, 5f, 8.55f, 5f, 8f)
                curveTo(5f, 7.45f, 5.45f, 7f, 6f, 7f)
                horizontalLineTo(18f)
                curveTo(18.55f, 7f, 19f, 7.45f, 19f, 8f)
                curveTo(19f, 8.55f, 18.55f, 9f, 18f, 9f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(9f, 12f)
                horizontalLineTo(6f)
                curveTo(5.45f, 12f, 5f, 11.55f, 5f, 11f)
                curveTo(5f, 10.45f, 5.45f, 10f, 6f, 10f)
                horizontalLineTo(9f)
                curveTo(9.55f, 10f, 10f, 10.45f, 10f, 11f)
                curveTo(10f, 11.55f, 9.55f, 12f, 9f, 12f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8f, 15f)
                horizontalLineTo(6f)
                curveTo(5.45f, 15f, 5f, 14.55f, 5f, 14f)
                curveTo(5f, 13.45f, 5.45f, 13f, 6f, 13f)
                horizontalLineTo(8f)
                curveTo(8.55f, 13f, 9f, 13.45f, 9f, 14f)
                curveTo(9f, 14.55f, 8.55f, 15f, 8f, 15f)
                close()
            }
        }.build()
        return _certificate!!
    }

/**
 * Cache for the getter, null until the first build; it is private, so only the getter assigns it,
 * and the suppression allows the underscore name without the naming warning.
 */
@Suppress("ObjectPropertyName")
private var _certificate: ImageVector? = null
