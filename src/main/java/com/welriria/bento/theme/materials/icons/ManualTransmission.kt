/*
 * Builds and caches a 24 by 24 vector icon made of five outlined rings and three rounded bars, all
 * filled solid black. The public property's getter creates the ImageVector on first access. It
 * stores it in the private nullable field and returns that same stored instance on every later
 * access. Each ring is one path with two circular subpaths: an outer one of radius 3 and an inner
 * one of radius 1 traced the opposite way, so the NonZero fill rule leaves the inner disc empty.
 * The bars are separate paths that overlap the rings and join them.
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
 * The viewport matches the 24 dp default size, so at default size one path unit is one dp.
 */
val ManualTransmission: ImageVector
    get() {
        // A non-null field means the icon was already built, so returning it skips rebuilding
        // every path below.
        if (_manualTransmission != null) {
            return _manualTransmission!!
        }
        // Storing the built vector in the field before returning is what sends later reads through
        // the early return above.
        _manualTransmission = ImageVector.Builder(
            name = "ManualTransmission",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // First ring, centred at (5, 6). Each curve places its control points 0.55 times the
            // radius away from its endpoints, e.g. 3 × 0.55 = 1.65 for the outer circle, the usual
            // cubic approximation of a quarter circle.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5f, 9f)
                curveTo(3.35f, 9f, 2f, 7.65f, 2f, 6f)
                curveTo(2f, 4.35f, 3.35f, 3f, 5f, 3f)
                curveTo(6.65f, 3f, 8f, 4.35f, 8f, 6f)
                curveTo(8f, 7.65f, 6.65f, 9f, 5f, 9f)
                close()
                // This inner circle (radius 1, control offset 0.55) runs top, left, bottom, right,
                // the reverse of the outer circle's bottom, left, top, right. Under NonZero their
                // winding counts cancel, so the centre stays unfilled.
                moveTo(5f, 5f)
                curveTo(4.45f, 5f, 4f, 5.45f, 4f, 6f)
                curveTo(4f, 6.55f, 4.45f, 7f, 5f, 7f)
                curveTo(5.55f, 7f, 6f, 6.55f, 6f, 6f)
                curveTo(6f, 5.45f, 5.55f, 5f, 5f, 5f)
                close()
            }
            // Same ring shifted 7 units right, centred at (12, 6); only the x coordinates differ
            // from the first ring.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 9f)
                curveTo(10.35f, 9f, 9f, 7.65f, 9f, 6f)
                curveTo(9f, 4.35f, 10.35f, 3f, 12f, 3f)
                curveTo(13.65f, 3f, 15f, 4.35f, 15f, 6f)
                curveTo(15f, 7.65f, 13.65f, 9f, 12f, 9f)
                close()
                moveTo(12f, 5f)
                curveTo(11.45f, 5f, 11f, 5.45f, 11f, 6f)
                curveTo(11f, 6.55f, 11.45f, 7f, 12f, 7f)
                curveTo(12.55f, 7f, 13f, 6.55f, 13f, 6f)
                curveTo(13f, 5.45f, 12.55f, 5f, 12f, 5f)
                close()
            }
            // Third top-row ring, centred at (19, 6), another 7 units to the right.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19f, 9f)
                curveTo(17.35f, 9f, 16f, 7.65f, 16f, 6f)
                curveTo(16f, 4.35f, 17.35f, 3f, 19f, 3f)
                curveTo(20.65f, 3f, 22f, 4.35f, 22f, 6f)
                curveTo(22f, 7.65f, 20.65f, 9f, 19f, 9f)
                close()
                moveTo(19f, 5f)
                curveTo(18.45f, 5f, 18f, 5.45f, 18f, 6f)
                curveTo(18f, 6.55f, 18.45f, 7f, 19f, 7f)
                curveTo(19.55f, 7f, 20f, 6.55f, 20f, 6f)
                curveTo(20f, 5.45f, 19.55f, 5f, 19f, 5f)
                close()
            }
            // First ring moved 12 units down, centred at (5, 18); the bottom row has no ring at x
            // 19.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5f, 21f)
                curveTo(3.35f, 21f, 2f, 19.65f, 2f, 18f)
                curveTo(2f, 16.35f, 3.35f, 15f, 5f, 15f)
                curveTo(6.65f, 15f, 8f, 16.35f, 8f, 18f)
                curveTo(8f, 19.65f, 6.65f, 21f, 5f, 21f)
                close()
                moveTo(5f, 17f)
                curveTo(4.45f, 17f, 4f, 17.45f, 4f, 18f)
                curveTo(4f, 18.55f, 4.45f, 19f, 5f, 19f)
                curveTo(5.55f, 19f, 6f, 18.55f, 6f, 18f)
                curveTo(6f, 17.45f, 5.55f, 17f, 5f, 17f)
                close()
            }
            // Bottom ring centred at (12, 18), directly below the ring at (12, 6).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 21f)
                curveTo(10.35f, 21f, 9f, 19.65f, 9f, 18f)
                curveTo(9f, 16.35f, 10.35f, 15f, 12f, 15f)
                curveTo(13.65f, 15f, 15f, 16.35f, 15f, 18f)
                curveTo(15f, 19.65f, 13.65f, 21f, 12f, 21f)
                close()
                moveTo(12f, 17f)
                curveTo(11.45f, 17f, 11f, 17.45f, 11f, 18f)
                curveTo(11f, 18.55f, 11.45f, 19f, 12f, 19f)
                curveTo(12.55f, 19f, 13f, 18.55f, 13f, 18f)
                curveTo(13f, 17.45f, 12.55f, 17f, 12f, 17f)
                close()
            }
            // Vertical bar 2 units wide (x 4 to 6) with round ends at y 7 and 17. Those are the
            // lower edge of the top ring's hole and the upper edge of the bottom ring's hole, so
            // the bar links the two rings at x 5.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5f, 17f)
                curveTo(4.45f, 17f, 4f, 16.55f, 4f, 16f)
                verticalLineTo(8f)
                curveTo(4f, 7.45f, 4.45f, 7f, 5f, 7f)
                curveTo(5.55f, 7f, 6f, 7.45f, 6f, 8f)
                verticalLineTo(16f)
                curveTo(6f, 16.55f, 5.55f, 17f, 5f, 17f)
                close()
            }
            // Same bar moved to x 11 to 13, linking the rings at (12, 6) and (12, 18).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 17f)
                curveTo(11.45f, 17f, 11f, 16.55f, 11f, 16f)
                verticalLineTo(8f)
                curveTo(11f, 7.45f, 11.45f, 7f, 12f, 7f)
                curveTo(12.55f, 7f, 13f, 7.45f, 13f, 8f)
                verticalLineTo(16f)
                curveTo(13f, 16.55f, 12.55f, 17f, 12f, 17f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Bar 2 units thick (y 11 to 13) with a round left end at x 4, running right and
                // then turning up into a short bar at x 18 to 20 that ends at y 8, inside the hole
                // of the ring at (19, 6).
                moveTo(17f, 13f)
                horizontalLineTo(5f)
                curveTo(4.45f, 13f, 4f, 12.55f, 4f, 12f)
                curveTo(4f, 11.45f, 4.45f, 11f, 5f, 11f)
                horizontalLineTo(17f)
                // Inner corner: an arc of radius 1 from (17, 11) to (18, 10), handles 0.55.
                curveTo(17.55f, 11f, 18f, 10.55f, 18f, 10f)
                verticalLineTo(8f)
                curveTo(18f, 7.45f, 18.45f, 7f, 19f, 7f)
                curveTo(19.55f, 7f, 20f, 7.45f, 20f, 8f)
                verticalLineTo(10f)
                // Outer corner: an arc of radius 3 from (20, 10) back to the start at (17, 13),
                // handles 1.65, giving the bend the same 2-unit thickness as the straight parts.
                curveTo(20f, 11.65f, 18.65f, 13f, 17f, 13f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return _manualTransmission!!
    }

/**
 * Holds the built icon; it stays null until the getter first runs, and only that getter writes it.
 */
private var _manualTransmission: ImageVector? = null
