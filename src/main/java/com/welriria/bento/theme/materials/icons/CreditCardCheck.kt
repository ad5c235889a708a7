/*
 * Builds a 24 by 24 vector icon of a payment card with a check mark, lazily, through Compose's
 * ImageVector builder. The public getter reads the private nullable backing field, builds the
 * vector on the first read, stores it there and returns the stored instance on later reads. The
 * image is four filled paths in one opaque color: the card outline with its stripe, a dot, a short
 * bar and the check mark at the lower right.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Callers read this like a constant; the first read pays for building the paths, and later reads
 * return that same object.
 */
val CreditCardCheck: ImageVector
    get() {
        // Null only before the first build; this file never resets the field once it is assigned.
        if (_creditCardCheck != null) {
            return _creditCardCheck!!
        }
        // Viewport and default size match, so one path unit is one dp at 24dp, and the icon scales
        // proportionally when drawn larger.
        _creditCardCheck = Builder(
            name = "CreditCardCheck", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // EvenOdd matters here: the second subpath lies inside the first, so it is cut out as
            // a hole instead of being filled over.
            path(
                fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer outline has corners of radius 4 (5.5 - 1.5) and stops partway down the
                // right side and along the bottom, leaving the lower right open for the check
                // mark.
                moveTo(5.5f, 20.0f)
                curveTo(4.4391f, 20.0f, 3.4217f, 19.5786f, 2.6716f, 18.8284f)
                curveTo(1.9214f, 18.0783f, 1.5f, 17.0609f, 1.5f, 16.0f)
                verticalLineTo(8.0f)
                curveTo(1.5f, 6.9391f, 1.9214f, 5.9217f, 2.6716f, 5.1716f)
                curveTo(3.4217f, 4.4214f, 4.4391f, 4.0f, 5.5f, 4.0f)
                horizontalLineTo(17.5f)
                curveTo(18.5609f, 4.0f, 19.5783f, 4.4214f, 20.3284f, 5.1716f)
                curveTo(21.0786f, 5.9217f, 21.5f, 6.9391f, 21.5f, 8.0f)
                // Right edge ends at y 12 with a half-round cap of radius 1 centred at (20.5, 12),
                // then climbs back up the inner side at x 19.5, making a stroke 2 units thick.
                verticalLineTo(12.0f)
                curveTo(21.5f, 12.2652f, 21.3946f, 12.5196f, 21.2071f, 12.7071f)
                curveTo(21.0196f, 12.8946f, 20.7652f, 13.0f, 20.5f, 13.0f)
                curveTo(20.2348f, 13.0f, 19.9804f, 12.8946f, 19.7929f, 12.7071f)
                curveTo(19.6054f, 12.5196f, 19.5f, 12.2652f, 19.5f, 12.0f)
                verticalLineTo(11.0f)
                // Left and bottom strokes have their inner edge at x 3.5, with an inner bottom
                // corner of radius 2 meeting y 18.
                horizontalLineTo(3.5f)
                verticalLineTo(16.0f)
                curveTo(3.5f, 16.5304f, 3.7107f, 17.0391f, 4.0858f, 17.4142f)
                curveTo(4.4609f, 17.7893f, 4.9696f, 18.0f, 5.5f, 18.0f)
                // Bottom stroke ends at x 13.5 with a half-round cap spanning y 18 to 20, then
                // returns left to the starting point.
                horizontalLineTo(13.5f)
                curveTo(13.7652f, 18.0f, 14.0196f, 18.1054f, 14.2071f, 18.2929f)
                curveTo(14.3946f, 18.4804f, 14.5f, 18.7348f, 14.5f, 19.0f)
                curveTo(14.5f, 19.2652f, 14.3946f, 19.5196f, 14.2071f, 19.7071f)
                curveTo(14.0196f, 19.8946f, 13.7652f, 20.0f, 13.5f, 20.0f)
                horizontalLineTo(5.5f)
                close()
                // Hole spans x 3.5 to 19.5 and y 6 to 9, with top corners of radius 2; together
                // with the outline it leaves a solid band between y 9 and 11 across the card.
                moveTo(3.5f, 8.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.5f)
                verticalLineTo(8.0f)
                curveTo(19.5f, 7.4696f, 19.2893f, 6.9609f, 18.9142f, 6.5858f)
                curveTo(18.5391f, 6.2107f, 18.0304f, 6.0f, 17.5f, 6.0f)
                horizontalLineTo(5.5f)
                curveTo(4.9696f, 6.0f, 4.4609f, 6.2107f, 4.0858f, 6.5858f)
                curveTo(3.7107f, 6.9609f, 3.5f, 7.4696f, 3.5f, 8.0f)
                close()
            }
            // NonZero is enough for the three remaining paths, since each is a single closed shape
            // with no hole.
            path(
                fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Approximates a circle of radius 1 centred at (6.5, 15) with eight curve
                // segments.
                moveTo(5.7929f, 15.7071f)
                curveTo(5.9804f, 15.8946f, 6.2348f, 16.0f, 6.5f, 16.0f)
                curveTo(6.7652f, 16.0f, 7.0196f, 15.8946f, 7.2071f, 15.7071f)
                curveTo(7.3946f, 15.5196f, 7.5f, 15.2652f, 7.5f, 15.0f)
                curveTo(7.5f, 14.7348f, 7.3946f, 14.4804f, 7.2071f, 14.2929f)
                curveTo(7.0196f, 14.1054f, 6.7652f, 14.0f, 6.5f, 14.0f)
                curveTo(6.2348f, 14.0f, 5.9804f, 14.1054f, 5.7929f, 14.2929f)
                curveTo(5.6054f, 14.4804f, 5.5f, 14.7348f, 5.5f, 15.0f)
                curveTo(5.5f, 15.2652f, 5.6054f, 15.5196f, 5.7929f, 15.7071f)
                close()
            }
            // Bar spans x 9.5 to 13.5 and y 14 to 16, with ends rounded at radius 1, so it reads
            // as a pill beside the dot.
            path(
                fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(12.5f, 16.0f)
                horizontalLineTo(10.5f)
                curveTo(10.2348f, 16.0f, 9.9804f, 15.8946f, 9.7929f, 15.7071f)
                curveTo(9.6054f, 15.5196f, 9.5f, 15.2652f, 9.5f, 15.0f)
                curveTo(9.5f, 14.7348f, 9.6054f, 14.4804f, 9.7929f, 14.2929f)
                curveTo(9.9804f, 14.1054f, 10.2348f, 14.0f, 10.5f, 14.0f)
                horizontalLineTo(12.5f)
                curveTo(12.7652f, 14.0f, 13.0196f, 14.1054f, 13.2071f, 14.2929f)
                curveTo(13.3946f, 14.4804f, 13.5f, 14.7348f, 13.5f, 15.0f)
                curveTo(13.5f, 15.2652f, 13.3946f, 15.5196f, 13.2071f, 15.7071f)
                curveTo(13.0196f, 15.8946f, 12.7652f, 16.0f, 12.5f, 16.0f)
                close()
            }
            // Check mark, drawn as one closed outline in the card's open lower-right area.
            path(
                fill = SolidColor(Color(0xFF362F2F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Starts near the rounded bottom tip of the mark, around (18, 21).
                moveTo(17.5528f, 20.8944f)
                curveTo(17.6916f, 20.9639f, 17.8448f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(18.02f)
                curveTo(18.1778f, 20.9966f, 18.3326f, 20.9558f, 18.4716f, 20.8811f)
                curveTo(18.6107f, 20.8063f, 18.7301f, 20.6997f, 18.82f, 20.57f)
                // Long arm's outer edge runs up to (22.32, 15.57), curves around its rounded end,
                // then comes back down the inner edge to the vertex at (17.97, 18.3).
                lineTo(22.32f, 15.57f)
                curveTo(22.4551f, 15.3523f, 22.5015f, 15.091f, 22.4496f, 14.8401f)
                curveTo(22.3977f, 14.5892f, 22.2515f, 14.3678f, 22.0411f, 14.2216f)
                curveTo(21.8307f, 14.0753f, 21.5722f, 14.0154f, 21.319f, 14.0542f)
                curveTo(21.0657f, 14.093f, 20.837f, 14.2275f, 20.68f, 14.43f)
                lineTo(17.97f, 18.3f)
                // Short arm runs from the vertex to a rounded end near (15.5, 18), then back to
                // (17.2, 20.6) beside the tip.
                lineTo(17.3f, 17.4f)
                curveTo(17.2212f, 17.2949f, 17.1225f, 17.2064f, 17.0095f, 17.1395f)
                curveTo(16.8965f, 17.0726f, 16.7714f, 17.0286f, 16.6414f, 17.0101f)
                curveTo(16.3789f, 16.9725f, 16.1122f, 17.0409f, 15.9f, 17.2f)
                curveTo(15.7949f, 17.2788f, 15.7064f, 17.3775f, 15.6395f, 17.4905f)
                curveTo(15.5726f, 17.6035f, 15.5286f, 17.7286f, 15.5101f, 17.8586f)
                curveTo(15.4915f, 17.9886f, 15.4987f, 18.121f, 15.5313f, 18.2482f)
                curveTo(15.5639f, 18.3754f, 15.6212f, 18.4949f, 15.7f, 18.6f)
                lineTo(17.2f, 20.6f)
                curveTo(17.2931f, 20.7242f, 17.4139f, 20.825f, 17.5528f, 20.8944f)
                close()
            }
        }
            .build()
        // The non-null assertion holds because the field was assigned just above.
        return _creditCardCheck!!
    }

/**
 * The suppression permits the leading-underscore name of the backing field; the field stays
 * private, so only the getter sets it.
 */
@Suppress("ObjectPropertyName")
private var _creditCardCheck: ImageVector? = null
